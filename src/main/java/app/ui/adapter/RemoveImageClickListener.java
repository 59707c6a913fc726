/*
 * Removes an image from EditImagesAdapter when its delete button is tapped. It first tells the
 * adapter's removeListener which image and position are going, then removes the image from the
 * shared list and rebinds every cell.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.privoto.artportfolio.pro.R;

class RemoveImageClickListener implements View.OnClickListener {

	final EditImagesAdapter adapter;
	final RecyclerView.ViewHolder holder;

	RemoveImageClickListener(EditImagesAdapter adapter, RecyclerView.ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// A second tap before the refresh is laid out finds the holder without a position.
		int position = holder.getAdapterPosition();
		if (position == RecyclerView.NO_POSITION) return;
		if (adapter.images.size() > 0) {
			// Notifies before removing, so that images.get(position) still returns the image being
			// removed.
			adapter.removeListener.onImageRemoved(adapter.images.get(position), position);
			adapter.images.remove(position);
			adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(adapter.context, adapter.context.getString(R.string.label_invalid_images), Toast.LENGTH_SHORT).show();
		}
	}
}
