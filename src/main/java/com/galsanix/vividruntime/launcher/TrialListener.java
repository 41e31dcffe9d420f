/*
 * Trial-end action that shows a dialog saying the trial is over. The dialog cannot be cancelled,
 * and its OK button, handled by WifiCloseListener, shuts the launcher down.
 */
package com.galsanix.vividruntime.launcher;

import android.app.AlertDialog;

import com.galsanix.vividruntime.util.Util;
import com.ggee.vividruntime.gg_943.R;

class TrialListener extends WifiCloseListener {
	TrialListener(Launcher launcher) {
		super(launcher);
	}

	@Override
	public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(launcher);
		Util.setupDialog(builder);
		builder.setCancelable(false);
		builder.setMessage(R.string.trial_over);
		builder.setPositiveButton(R.string.MainFinish_OKButton, this);
		builder.show();
	}
}
