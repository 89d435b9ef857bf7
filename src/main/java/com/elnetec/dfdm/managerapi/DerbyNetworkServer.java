package com.elnetec.dfdm.managerapi;

import java.net.InetAddress;

import org.apache.derby.drda.NetworkServerControl;

/**
 * Convenience methods for starting, testing and shutting down a Derby network
 * server on localhost.
 */
public class DerbyNetworkServer {

    private NetworkServerControl server;

    /**
     * Constructor. Creates the server control for localhost on the given port.
     */
    public DerbyNetworkServer(int port) {
        try {
            // If this fails, server stays null. start and shutdown then only print a stack trace,
            // and testConnection returns false.
            server = new NetworkServerControl(InetAddress.getByName("localhost"), port);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tests a Connection with the Server
     */
    public boolean testConnection() {
    	boolean connected = false;
        try {
            // Any exception, including a missing server object, counts as not connected.
            server.ping();
            connected = true;
        } catch (Exception e) {
        }
        return connected;
    }

	/**
	 * Starts the server
	 */
    public void start() {    	
        try {
        	// Derby starts the server in the background, so it may not accept connections yet.
        	// testConnection can be polled.
        	server.start(null);
        	System.out.println("Derby server has started.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Shuts down the Server
	 */
    public void shutdown() {
        try {
        	server.shutdown();
        	System.out.println("Derby server has shut down.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
