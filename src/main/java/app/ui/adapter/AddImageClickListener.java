/*
 * Turns a tap on the Create grid's add tile into a picker launch. It also owns openPicker, which
 * the Edit grid's listener calls, and the result returns to the activity's onActivityResult.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The Create grid's add tile: opens the system image picker from the adapter's activity with
 * request code 1. One picture comes back in getData, several in getClipData.
 */
class AddImageClickListener implements View.OnClickListener {

	final EditableImageAdapter.AddImageHolder holder;
	final EditableImageAdapter adapter;

	AddImageClickListener(EditableImageAdapter.AddImageHolder holder, EditableImageAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Throws ClassCastException if the adapter's context is not an Activity.
		openPicker((Activity) adapter.context);
	}

	/** Starts the system's picker for one or several pictures, answered with request code 1. */
	static void openPicker(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		// With this extra the picker may let the user select several pictures.
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		// Request code 1 is what the activity's result handler must compare against.
		activity.startActivityForResult(intent, 1);
	}
}
