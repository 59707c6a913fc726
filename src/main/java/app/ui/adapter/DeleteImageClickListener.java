/*
 * Removes the tapped image path from the editable adapter's list, using the holder's position at
 * click time, then asks the adapter to rebind every item.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class DeleteImageClickListener implements View.OnClickListener {

	final EditableImageAdapter adapter;
	final RecyclerView.ViewHolder holder;

	DeleteImageClickListener(EditableImageAdapter adapter, RecyclerView.ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.imagePaths.remove(holder.getAdapterPosition());
		adapter.notifyDataSetChanged();
	}
}
