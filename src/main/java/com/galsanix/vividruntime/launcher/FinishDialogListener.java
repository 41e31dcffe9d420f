/*
 * Handles clicks in the finish dialog. It first clears the launcher's dialog state, then quits,
 * opens the game service, or asks LaunchHandler to open the market page, depending on which button
 * or item was picked.
 */
package com.galsanix.vividruntime.launcher;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class FinishDialogListener implements DialogInterface.OnClickListener {
	private final Launcher launcher;

	FinishDialogListener(Launcher launcher) {
		this.launcher = launcher;
	}

	public void onClick(DialogInterface dialog, int which) {
		launcher.menuDialogShowing = false;
		launcher.alertDialog = null;
		// Covers the positive button and list item 0. Item 3 quits only in resource-check mode;
		// otherwise it goes to the market branch below.
		if (which == DialogInterface.BUTTON_POSITIVE || which == 0
				|| which == 3 && launcher.reschkMode.booleanValue()) {
			launcher.shutdown();
		} else if (which == 2) {
			try {
				// Uses the named package's own launch intent when one exists and falls back to
				// viewing ggeeUrl. Any exception is swallowed, so the dialog still closes.
				Intent intent = launcher.ggeePackage == null ? null : launcher
						.getPackageManager().getLaunchIntentForPackage(launcher.ggeePackage);
				if (intent == null)
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse(launcher.ggeeUrl));
				launcher.startActivity(intent);
			} catch (Exception exception) {
			}
		} else if (which == 3) {
			// Message 3 makes LaunchHandler open the market page for this app id.
			launcher.handler.obtainMessage(3, launcher.appId).sendToTarget();
		}
	}
}
