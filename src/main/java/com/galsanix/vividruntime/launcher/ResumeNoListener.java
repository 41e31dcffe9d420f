/*
 * Declines the resume dialog by closing it and clearing the launcher's dialog reference, so the
 * current game carries on.
 */
package com.galsanix.vividruntime.launcher;

import android.content.DialogInterface;

class ResumeNoListener implements DialogInterface.OnClickListener {
	private final Launcher launcher;

	ResumeNoListener(Launcher launcher) {
		this.launcher = launcher;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		launcher.alertDialog = null;
	}
}
