/*
 * Trampoline activity that copies its incoming intent over to Launcher once and always finishes
 * itself. A static flag blocks any further forwarding until reset is called.
 */
package com.galsanix.vividruntime.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class IntentReceiverActivity extends Activity {
	/**
	 * Shared by every instance in the process, and cleared only by reset.
	 */
	private static boolean forwarded = false;

	static void reset() {
		forwarded = false;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (!forwarded) {
			forwarded = true;
			// The copy keeps the action, data and extras but retargets the intent to Launcher.
			Intent intent = new Intent(getIntent());
			intent.setClass(this, Launcher.class);
			startActivity(intent);
		}
		finish();
	}
}
