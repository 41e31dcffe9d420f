/*
 * Timer task that kills this app's own process when it fires; the launcher argument is ignored.
 */
package com.galsanix.vividruntime.launcher;

import java.util.TimerTask;

class KillTask extends TimerTask {
	KillTask(Launcher launcher) {
	}

	public void run() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
