/*
 * Enforces a trial. start counts this play per app id in the "trial" preferences and fires the
 * listener at once when the count limit is exceeded; otherwise a time limit, if set, schedules it.
 * cancel removes any pending run.
 */
package com.galsanix.vividruntime.launcher;

import android.content.SharedPreferences;
import android.os.Handler;

class TrialTimer implements Runnable {
	private final Launcher launcher;
	private final Handler handler;
	private final int seconds;
	private final int count;
	private Runnable listener;

	TrialTimer(Launcher launcher, Handler handler, int seconds, int count) {
		this.launcher = launcher;
		this.handler = handler;
		this.seconds = seconds;
		this.count = count;
	}

	void setListener(Runnable listener) {
		this.listener = listener;
	}

	void start() {
		if (count > 0) {
			SharedPreferences preferences = launcher.getSharedPreferences("trial", 0);
			// The play is counted before the check: with count 1, the first play stores 1 and
			// passes, and the second stores 2 and ends at once.
			int plays = preferences.getInt(launcher.appId, 0) + 1;
			preferences.edit().putInt(launcher.appId, plays).commit();
			if (plays > count) {
				// Once the count limit is exceeded, the time limit is skipped.
				handler.post(this);
				return;
			}
		}
		if (seconds > 0)
			handler.postDelayed(this, seconds * 1000L);
	}

	void cancel() {
		handler.removeCallbacks(this);
	}

	public void run() {
		// setListener must be called before this runs.
		listener.run();
	}
}
