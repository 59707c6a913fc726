/*
 * Handles a tap on the Edit grid's add tile by calling AddImageClickListener.openPicker, so both
 * grids launch the same picker and use the same request code.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;

/**
 * The Edit grid's add tile: opens the system image picker from the adapter's activity with
 * request code 1. One picture comes back in getData, several in getClipData.
 */
class AddEditImageClickListener implements View.OnClickListener {

	final EditImagesAdapter.AddEditImageHolder holder;
	final EditImagesAdapter adapter;

	AddEditImageClickListener(EditImagesAdapter.AddEditImageHolder holder, EditImagesAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The cast needs adapter.context to be an Activity; any other Context throws
		// ClassCastException here.
		AddImageClickListener.openPicker((Activity) adapter.context);
	}
}
