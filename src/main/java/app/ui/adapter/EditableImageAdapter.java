/*
 * Shows a list of image path strings as a grid with a trailing add-button cell, loading each path
 * with Glide. Each image cell gets a delete button wired to DeleteImageClickListener and a touch
 * listener, DragTouchListener, that starts a drag. Both listeners reach into the package-private
 * imagePaths and dragStarter fields. Drag moves reorder imagePaths in place through onItemMove, so
 * the caller's list reflects the new order.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.privoto.artportfolio.pro.R;

import java.util.ArrayList;

import app.ui.helper.ItemTouchHelperAdapter;
import app.ui.helper.ItemTouchViewHolder;
import app.ui.helper.OnStartDragListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Adapter for the RecyclerView that shows a grid of images
 * followed by an add button.
 *
 * The images can be moved by dragging them.
 */
public class EditableImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

	Context context;
	/**
	 * The list the caller passed in, kept without copying, so removals and moves made here change
	 * it for the caller as well.
	 */
	ArrayList<String> imagePaths;
	private ArrayList<View> views = new ArrayList<>();
	final OnStartDragListener dragStarter;
	private int selectedPosition = -1;

	public EditableImageAdapter(Context context, ArrayList<String> paths, OnStartDragListener dragStarter) {
		this.context = context;
		imagePaths = paths;
		this.dragStarter = dragStarter;
	}

	/**
	 * One more than the number of paths, for the add button: two paths give 3 items, and a null or
	 * empty list gives 1.
	 */
	@Override
	public int getItemCount() {
		if (imagePaths != null && !imagePaths.isEmpty()) {
			return imagePaths.size() + 1;
		} else
			return 1;
	}

	@Override
	public int getItemViewType(int position) {
		// The last position holds the add button
		if (position == (getItemCount() - 1)) {
			return 0;
		} else return 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 0) { //Add button
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_square_add_image, parent, false);
			return new AddImageHolder(itemView);
		} else if (viewType == 1) { //Image view
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_square_image, parent, false);
			return new ImageHolder(itemView);
		}
		// Any other type falls through to null; getItemViewType only yields 0 or 1.
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof AddImageHolder) {
			AddImageHolder addImageHolder = (AddImageHolder) holder;
		} else if (holder instanceof ImageHolder) {
			ImageHolder imageHolder = (ImageHolder) holder;
			RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imagePaths.get(position));
			requestBuilder.centerCrop();
			requestBuilder.into(imageHolder.photo);
			imageHolder.deleteButton.setVisibility(View.VISIBLE);
			// Both listeners hold the holder, not this position, so they resolve the position when
			// they fire, which stays right after drags.
			imageHolder.deleteButton.setOnClickListener(new DeleteImageClickListener(this, holder));
			holder.itemView.setOnTouchListener(new DragTouchListener(this, holder));
		}
	}

	/**
	 * Takes the path out and reinserts it at the target: moving 2 to 0 in [a, b, c] gives [a, b]
	 * and then [c, a, b]. notifyItemMoved animates just this move.
	 */
	@Override
	public boolean onItemMove(int fromPosition, int toPosition) {
		String prev = imagePaths.get(fromPosition);
		imagePaths.remove(fromPosition);
		imagePaths.add(toPosition, prev);
		notifyItemMoved(fromPosition, toPosition);
		return true;
	}

	/**
	 * ViewHolder for an image in the RecyclerView
	 */
	public class ImageHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
		public ImageView photo, deleteButton;

		public ImageHolder(View itemView) {
			super(itemView);
			photo = (ImageView) itemView.findViewById(R.id.imageView);
			deleteButton = (ImageView) itemView.findViewById(R.id.delete_btn);
		}

		@Override
		public void onItemClear() {
			// Transparent, clearing the gray set by onItemSelected.
			itemView.setBackgroundColor(Color.TRANSPARENT);
		}

		/**
		 * Marks the selected cell with a light gray background until onItemClear makes it
		 * transparent again.
		 */
		@Override
		public void onItemSelected() {
			itemView.setBackgroundColor(Color.LTGRAY);
		}
	}

	/**
	 * ViewHolder where the Add button appears in the RecyclerView
	 */
	public class AddImageHolder extends RecyclerView.ViewHolder {
		public AddImageHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(new AddImageClickListener(this, EditableImageAdapter.this));
		}
	}

}
