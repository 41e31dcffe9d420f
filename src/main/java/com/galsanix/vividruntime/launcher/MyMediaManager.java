/*
 * Takes long-term music audio focus as soon as it is built and gives it back on stop. Every focus
 * change in between is sent to the engine as "audioFocus" plus the change code.
 */
package com.galsanix.vividruntime.launcher;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

class MyMediaManager implements AudioManager.OnAudioFocusChangeListener {
	private final AudioManager audioManager;

	MyMediaManager(Context context, View game) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// The result of the request is not checked.
		audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
	}

	void stop() {
		audioManager.abandonAudioFocus(this);
	}

	public void onAudioFocusChange(int focusChange) {
		Runtime.event("audioFocus " + focusChange);
	}
}
