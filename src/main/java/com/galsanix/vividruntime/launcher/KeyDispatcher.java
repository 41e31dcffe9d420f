/*
 * Reports each key event to the engine as an "extension key" event with its action and key code;
 * for example, pressing A gives "extension key 0 29".
 */
package com.galsanix.vividruntime.launcher;

import android.view.KeyEvent;

class KeyDispatcher {
	KeyDispatcher(Launcher launcher) {
	}

	void dispatch(KeyEvent event) {
		Runtime.event("extension key " + event.getAction() + " " + event.getKeyCode());
	}
}
