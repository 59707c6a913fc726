/*
 * Feeds a RecyclerView a grid of Image objects sorted by position, followed by one add-button
 * cell. Image cells load their URL through Glide and get a delete button and a touch listener that
 * starts dragging. Drag moves reorder the shared list in place through onItemMove.
 * RemoveImageClickListener and StartDragTouchListener read the package-private images, context,
 * removeListener and dragStarter fields directly.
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

import java.util.Collections;
import java.util.List;

import app.model.Image;
import app.ui.helper.ItemTouchHelperAdapter;
import app.ui.helper.ItemTouchViewHolder;
import app.ui.helper.OnStartDragListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Adapter for the RecyclerView that shows a grid of images
 *
 */
public class EditImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

	Context context;
	List<Image> images;
	final OnStartDragListener dragStarter;
	/**
	 * Told about each removed image before it leaves the list. It is taken from the context, so
	 * the context must implement ImageRemovedListener or the constructor throws
	 * ClassCastException.
	 */
	ImageRemovedListener removeListener;

	public EditImagesAdapter(Context context, List<Image> images, OnStartDragListener dragStarter) {
		this.context = context;
		this.images = images;
		this.dragStarter = dragStarter;
		removeListener = (EditImagesAdapter.ImageRemovedListener) context;

		// Sorts the caller's list in place by position, so the caller sees the new order too.
		Collections.sort(images);
	}

	/**
	 * Adds one cell for the add button: three images give 4 items, and a null or empty list gives
	 * 1, the button alone.
	 */
	@Override
	public int getItemCount() {
		if (images != null && !images.isEmpty()) {
			return images.size() + 1;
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
			return new AddEditImageHolder(itemView);
		} else if (viewType == 1) { //Image view
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_square_image, parent, false);
			return new EditImageHolder(itemView);
		}
		// Any other type falls through to null; getItemViewType only yields 0 or 1.
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof AddEditImageHolder) {
			AddEditImageHolder addEditImageHolder = (AddEditImageHolder) holder;
		} else if (holder instanceof EditImageHolder) {
			EditImageHolder imageHolder = (EditImageHolder) holder;
			RequestBuilder<Drawable> requestBuilder = Glide.with(context)
					.load(images.get(position).getUrl());
			requestBuilder.centerCrop();
			requestBuilder.into(imageHolder.photo);
			imageHolder.deleteButton.setVisibility(View.VISIBLE);
			// These listeners keep the holder rather than this position, so they look up the
			// current position when they fire, after any moves.
			imageHolder.deleteButton.setOnClickListener(new RemoveImageClickListener(this, holder));
			holder.itemView.setOnTouchListener(new StartDragTouchListener(this, holder));
		}
	}

	/**
	 * Removes the image and then reinserts it: moving 0 to 2 in [A, B, C] gives [B, C] and then
	 * [B, C, A]. notifyItemMoved lets the RecyclerView animate this one move instead of rebinding
	 * everything.
	 */
	@Override
	public boolean onItemMove(int fromPosition, int toPosition) {
		Image prev = images.get(fromPosition);
		images.remove(fromPosition);
		images.add(toPosition, prev);
		notifyItemMoved(fromPosition, toPosition);
		return true;
	}

	public interface ImageRemovedListener {
		void onImageRemoved(Image image, int position);
	}

	/**
	 * ViewHolder for an image in the RecyclerView
	 */
	public class EditImageHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
		public ImageView photo, deleteButton;

		public EditImageHolder(View itemView) {
			super(itemView);
			photo = (ImageView) itemView.findViewById(R.id.imageView);
			deleteButton = (ImageView) itemView.findViewById(R.id.delete_btn);
		}

		@Override
		public void onItemClear() {
			// Transparent, clearing the gray set by onItemSelected.
			itemView.setBackgroundColor(Color.TRANSPARENT);
		}

		@Override
		public void onItemSelected() {
			itemView.setBackgroundColor(Color.LTGRAY);
		}
	}

	/**
	 * ViewHolder where the Add button appears in the RecyclerView
	 */
	public class AddEditImageHolder extends RecyclerView.ViewHolder {
		public AddEditImageHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(new AddEditImageClickListener(this, EditImagesAdapter.this));
		}
	}

}
