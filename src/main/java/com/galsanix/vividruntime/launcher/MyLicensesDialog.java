/*
 * Builds a new dialog on the launcher each time it is shown, with the licences title and text from
 * resources and one OK button that only closes it.
 */
package com.galsanix.vividruntime.launcher;

import android.app.AlertDialog;

import com.galsanix.vividruntime.util.Util;
import com.ggee.vividruntime.gg_943.R;

class MyLicensesDialog {
	private final Launcher launcher;

	MyLicensesDialog(Launcher launcher) {
		this.launcher = launcher;
	}

	void showLicensesDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(launcher);
		Util.setupDialog(builder);
		builder.setTitle(R.string.Main_about_licenses);
		builder.setMessage(R.string.licenses_text);
		// A null listener lets the button just dismiss the dialog.
		builder.setPositiveButton(android.R.string.ok, null);
		builder.show();
	}
}
