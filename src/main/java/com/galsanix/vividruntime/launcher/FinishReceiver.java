/*
 * Broadcast receiver that closes the launcher on the finish action and passes the name of every
 * other action to the engine as an event string.
 */
package com.galsanix.vividruntime.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishReceiver extends BroadcastReceiver {
	private final Launcher launcher;

	FinishReceiver(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The constant comes first, so a null action does not throw here.
		if ("android.intent.action.vividruntime.finish".equals(intent.getAction()))
			launcher.shutdown();
		else
			Runtime.event(intent.getAction());
	}
}
