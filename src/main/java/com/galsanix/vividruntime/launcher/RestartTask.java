/*
 * Shuts down, starts the launcher's current intent again, and kills this process. A failed start
 * is swallowed, so the kill still happens.
 */
package com.galsanix.vividruntime.launcher;

class RestartTask implements Runnable {
	private final Launcher launcher;

	RestartTask(Launcher launcher) {
		this.launcher = launcher;
	}

	public void run() {
		launcher.shutdown();
		try {
			launcher.startActivity(launcher.getIntent());
		} catch (Exception exception) {
		}
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
