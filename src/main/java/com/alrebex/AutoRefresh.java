/*
 * Timer task that calls Global.refresh and prints any exception instead of letting it escape the
 * timer thread.
 */
package com.alrebex;

import java.util.TimerTask;

public class AutoRefresh extends TimerTask {
	public void run() {
	try {
		Global.refresh();
	} catch (Exception ex) {
		System.out.println("Timer Task Failed");
		ex.printStackTrace();
	}
}
}
