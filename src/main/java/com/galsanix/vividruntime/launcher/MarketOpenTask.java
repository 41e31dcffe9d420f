/*
 * Opens the launcher's market link with a view intent; a null or empty link does nothing.
 */
package com.galsanix.vividruntime.launcher;

import android.content.Intent;
import android.net.Uri;

class MarketOpenTask implements Runnable {
	private final Launcher launcher;

	MarketOpenTask(Launcher launcher) {
		this.launcher = launcher;
	}

	public void run() {
		// Tests both null and length, so an unset link and a blank link are treated the same.
		if (launcher.marketUrl != null && launcher.marketUrl.length() > 0)
			launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(launcher.marketUrl)));
	}
}
