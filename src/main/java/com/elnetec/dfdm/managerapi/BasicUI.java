package com.elnetec.dfdm.managerapi;

/**
 * These are callbacks around Manager API threads and commands. BasicUIAdapter implements them all
 * as no-ops.
 */
public interface BasicUI {

	/**
	 * 
	 * This method is called when a manager api thread for a command starts.
	 */
	public void apiThreadStart(ManagerAPIThread apiThread);
	
	/**
	 * 
	 * This method is called when a manager api thread for a command stops.
	 */
	public void apiThreadStop(ManagerAPIThread apiThread);
	
	/**
	 * 
	 * This method is called when processing actually starts from a manager api thread for a command.
	 */
	public void apiCommandStart(ManagerAPIThread apiThread);
	
	/**
	 * 
	 * This method is called when processing actually stops from a manager api thread for a command.
	 */
	public void apiCommandStop(ManagerAPIThread apiThread);
	
	/**
	 * 
	 * This method is called when more than one manager api command will be processed.
	 */
	public void apiMultipleCommandModeOn();
	
	/**
	 * 
	 * This method is called when only one manager api command will be processed.
	 */
	public void apiMultipleCommandModeOff();
	
}
