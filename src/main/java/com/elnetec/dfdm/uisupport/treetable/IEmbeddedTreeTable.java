package com.elnetec.dfdm.uisupport.treetable;

/**
 * This interface is used to identify those TreeTables embedded in other 
 * viewpoints.
 */
public interface IEmbeddedTreeTable {

}
