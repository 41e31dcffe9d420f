/*
 * Runnable that shuts the launcher down. WifiCloseListener and TrialEndListener build on it
 * through the shared launcher field.
 */
package com.galsanix.vividruntime.launcher;

class ExitTask implements Runnable {
	final Launcher launcher;

	ExitTask(Launcher launcher) {
		this.launcher = launcher;
	}

	public void run() {
		launcher.shutdown();
	}
}
