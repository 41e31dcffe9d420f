/*
 * Plain string list adapter that shows the finish menu entries with the platform's one-line item
 * layout; the launcher argument is not kept.
 */
package com.galsanix.vividruntime.launcher;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

class FinishMenuAdapter extends ArrayAdapter<String> {
	FinishMenuAdapter(Context context, Launcher launcher, ArrayList<String> items) {
		super(context, android.R.layout.simple_list_item_1, items);
	}
}
