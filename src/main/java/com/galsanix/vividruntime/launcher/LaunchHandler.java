/*
 * Main-thread handler that turns numbered messages from the other launcher classes into launcher
 * actions: continue setup, restart with another app, open a market page, ask about an update, or
 * shut down. It also serves as the listener for the update dialog's button.
 */
package com.galsanix.vividruntime.launcher;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galsanix.vividruntime.util.Util;
import com.ggee.vividruntime.gg_943.R;

class LaunchHandler extends Handler implements DialogInterface.OnClickListener {
	private final Launcher launcher;

	LaunchHandler(Launcher launcher) {
		// Bound to the main looper, so its work runs on the UI thread whichever thread sends the
		// message.
		super(Looper.getMainLooper());
		this.launcher = launcher;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			// Setup runs only when fixOrientation reports false.
			if (!launcher.fixOrientation())
				launcher.setupRuntime();
			break;
		case 2:
			// obj must be the app id string. The new intent replaces the current one, so the
			// restart launches that app.
			Intent intent = new Intent(launcher, Launcher.class);
			intent.putExtra("appid", (String) message.obj);
			launcher.setIntent(intent);
			launcher.requestRestart(true);
			break;
		case 3:
			// obj becomes the id of a market details link.
			launcher.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + message.obj)));
			break;
		case 5:
			AlertDialog.Builder builder = new AlertDialog.Builder(launcher);
			Util.setupDialog(builder);
			// Not cancelable, so the only way out is the update button, which opens the market and
			// then shuts down.
			builder.setCancelable(false);
			builder.setMessage(R.string.update_available);
			builder.setPositiveButton(R.string.update_button, this);
			launcher.alertDialog = builder.show();
			break;
		case 6:
			launcher.shutdown();
			break;
		}
	}

	/**
	 * Whichever button is clicked, this opens the launcher's market link if it has one, then shuts
	 * down.
	 */
	public void onClick(DialogInterface dialog, int which) {
		new MarketOpenTask(launcher).run();
		launcher.shutdown();
	}
}
