/*
 * Reads the accelerometer. setActive registers for updates at game rate or unregisters, and each
 * update keeps only the first axis value, which getValue returns.
 */
package com.galsanix.vividruntime.launcher;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

class SensorHelper implements SensorEventListener {
	private final SensorManager sensorManager;
	/**
	 * Null when the device has no accelerometer; setActive then does nothing and getValue stays 0.
	 */
	private final Sensor sensor;
	private float value;

	SensorHelper(Launcher launcher) {
		sensorManager = (SensorManager) launcher.getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	}

	Sensor getSensor() {
		return sensor;
	}

	float getValue() {
		return value;
	}

	void setActive(boolean active) {
		if (sensor == null)
			return;
		if (active)
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		else
			sensorManager.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event) {
		// values[0] is the acceleration along the device's x axis.
		value = event.values[0];
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
