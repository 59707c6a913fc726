package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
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
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		((Activity) adapter.context).startActivityForResult(intent, 1);
	}
}
