package com.elnetec.dfdm.datamodel.concrete;

/**
 * Represents a CommunicationManagerInfoList object - it's a wrapper around the native CommunicationManagerInfoList object.
 */
public class CommunicationManagerInfoList extends com.elnetec.dfdm.datamodel.CommunicationManagerInfoList  {
    /**
     * Adds no state beyond the superclass. It only supplies the concrete subtype.
     */
    public CommunicationManagerInfoList(){
    }
}
