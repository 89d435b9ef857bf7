/*
 * Counts nested batch requests: multiple-command mode is switched on by turnOn and switched off
 * only when turnOff brings the count back to zero.
 */
package com.elnetec.dfdm.managerapi;

public class ManagerBatch {
	private static int multipleModeCount = 0;
	public static void turnOn() {
		multipleModeCount++;
		if (multipleModeCount > 0) {
			ManagerAPI.setMultipleCommandMode(true);
		}
	}
	
	public static void turnOff() {
		multipleModeCount--;
		if (multipleModeCount == 0) {
			ManagerAPI.setMultipleCommandMode(false);
		}
	}
	public static boolean getStatus() { return(ManagerAPI.isMultipleCommandMode()); }
}
