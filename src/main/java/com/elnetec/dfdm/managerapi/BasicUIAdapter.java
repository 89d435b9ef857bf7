/*
 * Implements every BasicUI callback as an empty method, so a subclass overrides only the thread,
 * command or multiple-command notifications it needs and ignores the rest.
 */
package com.elnetec.dfdm.managerapi;

public class BasicUIAdapter implements BasicUI {

	public void apiThreadStart(ManagerAPIThread apiThread) {
	}
	
	public void apiThreadStop(ManagerAPIThread apiThread) {
	}
	
	public void apiCommandStart(ManagerAPIThread apiThread) {
	}
	
	public void apiCommandStop(ManagerAPIThread apiThread) {
	}

	public void apiMultipleCommandModeOn() {
	}

	public void apiMultipleCommandModeOff() {
	}

}
