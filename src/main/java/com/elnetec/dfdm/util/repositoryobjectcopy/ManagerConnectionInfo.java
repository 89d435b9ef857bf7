/*
 * Holds the host, port and user ID for one manager connection, set once by the constructor and
 * read through getters; StatusChannel treats a port of zero as IPC.
 */
package com.elnetec.dfdm.util.repositoryobjectcopy;

public class ManagerConnectionInfo {
	
	private String host = null;
	private int port = 0;
	private String userID = null;
	private String password = null;
	
	public ManagerConnectionInfo(String h, int p, String uid) {
		this.host = h;
		this.port = p;
		this.userID = uid;
	}
	
	public String getHost() {
		return this.host;
	}
	
	public int getPort() {
		return this.port;
	}
	
	public String getUserID() {
		return this.userID;
	}

	public String getPassword() {
		return this.password;
	}

}
