/*
 * Holds one parsed tnsnames.ora entry: the constructor splits the text at its first '=' into the
 * alias and the descriptor, then scans the descriptor tokens once to pick out host, port, SID and
 * service name, which the getters return unchanged. Any of those four stays null when its keyword
 * does not appear.
 */
package com.elnetec.dfdm.util.oracle.tnsparser;

import java.util.StringTokenizer;

public class TnsEntry {
	private String tnsString;
	private String netServiceName;
	private String host;
	private String port;
	private String sid;
	private String serviceName;

	public TnsEntry(String tns) {
		// The text must contain '='; with none, index is -1 and substring(0, -1) throws
		// StringIndexOutOfBoundsException.
		int index = tns.indexOf('=');
		netServiceName = tns.substring(0, index).trim();
		tnsString = tns.substring(index+1).trim();
		// Splitting on parentheses, spaces and '=' turns "(HOST = db1)" into the tokens HOST and
		// db1, so each value is simply the token after its keyword.
		StringTokenizer st = new StringTokenizer(tnsString, "() =");
		String token = null;
		// A later keyword overwrites an earlier one, so with several ADDRESS blocks the last HOST
		// and PORT win; a keyword that is the final token makes nextToken throw
		// NoSuchElementException.
		while (st.hasMoreTokens()) {
			token = st.nextToken();
			if ("HOST".equalsIgnoreCase(token)) {
				host = st.nextToken();
			}
			else if ("PORT".equalsIgnoreCase(token)) {
				port = st.nextToken();
			}
			else if ("SID".equalsIgnoreCase(token) || "ORACLE_SID".equalsIgnoreCase(token)) {
				sid = st.nextToken();
			}
			else if ("SERVICE_NAME".equalsIgnoreCase(token)) {
				serviceName = st.nextToken();
			}
		}
	}
	
	public String getTnsString() {
		return tnsString;
	}

	public String getNetServiceName() {
		return netServiceName;
	}

	public String getHost() {
		return host;
	}

	public String getPort() {
		return port;
	}

	public String getSid() {
		return sid;
	}

	public String getServiceName() {
		return serviceName;
	}

}
