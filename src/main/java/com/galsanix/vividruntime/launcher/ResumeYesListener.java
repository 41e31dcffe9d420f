/*
 * Accepts the resume dialog: the stored intent becomes the launcher's current intent before the
 * restart is requested, and RestartTask starts whatever getIntent returns.
 */
package com.galsanix.vividruntime.launcher;

import android.content.DialogInterface;
import android.content.Intent;

class ResumeYesListener implements DialogInterface.OnClickListener {
	private final Launcher launcher;
	private final Intent intent;

	ResumeYesListener(Launcher launcher, Intent intent) {
		this.launcher = launcher;
		this.intent = intent;
	}

	public void onClick(DialogInterface dialog, int which) {
		launcher.setIntent(intent);
		launcher.requestRestart(true);
	}
}
