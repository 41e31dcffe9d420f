/*
 * Marker type for the launcher's touch listeners; it adds nothing to View.OnTouchListener.
 */
package com.galsanix.vividruntime.launcher;

import android.view.View;

interface TouchListener extends View.OnTouchListener {
}
