/*
 * Timer task that finishes the launcher activity. Timer tasks run on the timer's own thread, so
 * finish is posted to the UI thread.
 */
package com.galsanix.vividruntime.launcher;

import java.util.TimerTask;

class QuitTask extends TimerTask {
	private final Launcher launcher;

	QuitTask(Launcher launcher) {
		this.launcher = launcher;
	}

	public void run() {
		launcher.runOnUiThread(new Runnable() {
			public void run() {
				launcher.finish();
			}
		});
	}
}
