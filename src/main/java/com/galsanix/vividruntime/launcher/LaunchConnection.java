/*
 * Service connection with no behaviour of its own: every callback is empty and the launcher
 * argument is not kept.
 */
package com.galsanix.vividruntime.launcher;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

// the binding itself keeps the service's notification up; the launcher calls nothing on it
class LaunchConnection implements ServiceConnection {
	LaunchConnection(Launcher launcher) {
	}

	public void onServiceConnected(ComponentName name, IBinder service) {
	}

	public void onServiceDisconnected(ComponentName name) {
	}
}
