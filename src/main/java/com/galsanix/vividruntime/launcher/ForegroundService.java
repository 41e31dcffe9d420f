/*
 * Service that exists only to keep an ongoing notification showing while something is bound to it.
 * Binding posts a notification titled from the intent's "title" extra, and unbinding cancels it.
 * The returned binder has no methods; the binding itself is what keeps the notification up.
 */
package com.galsanix.vividruntime.launcher;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.ggee.vividruntime.gg_943.R;

public class ForegroundService extends Service {
	/**
	 * One fixed id, so each bind replaces the same notification and onUnbind can cancel it without
	 * tracking it.
	 */
	private static final int NOTIFICATION_ID = 1;

	@Override
	public IBinder onBind(Intent intent) {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// From Android O a notification needs a channel, so the "runtime" channel is created on
		// every bind before the builder refers to it by id.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel("runtime",
					getString(R.string.service_name), NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(this, "runtime");
		} else {
			builder = new Notification.Builder(this);
		}
		// Low importance and ongoing, so the notification stays quiet and the user cannot swipe it
		// away.
		builder.setSmallIcon(R.drawable.menu_info_details).setOngoing(true)
				.setContentTitle(intent.getStringExtra("title"));
		manager.notify(NOTIFICATION_ID, builder.build());
		// A plain Binder: the client gets no methods to call.
		return new Binder();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
		// Returning false asks the system not to call onRebind later.
		return false;
	}
}
