/*
 * Exit action that works both as a Runnable and as a dialog button listener; either way it shuts
 * the launcher down, whichever button was pressed.
 */
package com.galsanix.vividruntime.launcher;

import android.content.DialogInterface;

class WifiCloseListener extends ExitTask implements DialogInterface.OnClickListener {
	WifiCloseListener(Launcher launcher) {
		super(launcher);
	}

	public void onClick(DialogInterface dialog, int which) {
		launcher.shutdown();
	}
}
