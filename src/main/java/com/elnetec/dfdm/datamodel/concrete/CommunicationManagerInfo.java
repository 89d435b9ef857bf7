package com.elnetec.dfdm.datamodel.concrete;

/**
 * Represents a CommunicationManagerInfo object - it's a wrapper around the native CommunicationManagerInfo object.
 */
public class CommunicationManagerInfo extends com.elnetec.dfdm.datamodel.CommunicationManagerInfo{
    public CommunicationManagerInfo() {
    }

    public CommunicationManagerInfo(boolean isDefault) {
         super (isDefault);
    }

    /**
     * Builds this concrete type from an existing base-type instance through the superclass
     * constructor.
     */
    public CommunicationManagerInfo (com.elnetec.dfdm.datamodel.CommunicationManagerInfo serverInfo){
      super (serverInfo);
    }
}
