/*
 * Converts an execution server info record into an ExecutionServer with a freshly assigned OID.
 * Local info yields the "LOCAL" name and address, while remote info copies name, host, description
 * and port.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.datamodel.DataModelBase;
import com.elnetec.dfdm.datamodel.DefaultExecutionServer_ENUM;

public class ExecutionServerInfo extends com.elnetec.dfdm.datamodel.ExecutionServerInfo
{

  public ExecutionServer transformToExecutionServer()
  {
    ExecutionServer executionServer = new ExecutionServer();
    executionServer.setOID(DataModelBase.getNextOID());
    
    if (((Object) this.isLocal()).equals(Boolean_ENUM.TRUE))
    {
      executionServer.setName("LOCAL");
      executionServer.setIPAddress("LOCAL");
    }
    else
    {
      executionServer.setName(this.getName());
      executionServer.setIPAddress(this.getHost());
      executionServer.setComment(this.getDescription());
      // A null port becomes an empty string; otherwise the number is rendered as text, so 8080
      // becomes "8080".
      executionServer.setPort(this.getPort() != null ? String.valueOf(getPort()) : ""); 
    }
    
    executionServer.setLocal(this.isLocal());
    executionServer.setDefault(((Object) this.isDefault()).equals(Boolean_ENUM.TRUE) ? DefaultExecutionServer_ENUM.TRUE : DefaultExecutionServer_ENUM.FALSE);
    
    return executionServer;
  }
	
	
}
