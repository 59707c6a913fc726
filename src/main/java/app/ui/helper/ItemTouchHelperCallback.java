/*
 * Configures a RecyclerView ItemTouchHelper so that picture holders can be dragged in all four
 * directions while every other holder stays fixed. onMove passes each step of a drag to
 * ItemTouchHelperAdapter.onItemMove as a pair of adapter positions, and that method must reorder
 * the backing data. onSelectedChanged and clearView bracket the drag by calling onItemSelected and
 * onItemClear on the held picture.
 */
package app.ui.helper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a picture be dragged to another picture's place. Only holders that are an
 * ItemTouchViewHolder (the pictures) move or take a dropped picture, so the add tile stays last.
 * A drag starts only through OnStartDragListener (no long press), and nothing is swiped away.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

	private final ItemTouchHelperAdapter adapter;

	public ItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean isLongPressDragEnabled() {
		// Returning true here would let a long press start a drag as well.
		return false;
	}

	@Override
	public boolean isItemViewSwipeEnabled() {
		return false;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		if (!(viewHolder instanceof ItemTouchViewHolder)) {
			// Zero flags for both drag and swipe make the add tile, or any holder that is not a
			// picture, immovable.
			return makeMovementFlags(0, 0);
		}
		int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
		return makeMovementFlags(dragFlags, 0);
	}

	@Override
	public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
		// Stops a picture from being dropped onto the add tile, so no picture can land after it.
		return target instanceof ItemTouchViewHolder;
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
		if (!(source instanceof ItemTouchViewHolder) || !(target instanceof ItemTouchViewHolder)) {
			return false;
		}
		// Called each time the held picture passes over another one, so onItemMove receives a
		// chain of moves, for example 0 to 1 and then 1 to 2.
		return adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		// IDLE is the state passed when a drag ends, so only the start of a drag marks the
		// picture; the mark is removed in clearView.
		if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
			((ItemTouchViewHolder) viewHolder).onItemSelected();
		}
		super.onSelectedChanged(viewHolder, actionState);
	}

	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// super runs first so ItemTouchHelper resets the view's drag translation before the holder
		// removes its mark.
		super.clearView(recyclerView, viewHolder);
		if (viewHolder instanceof ItemTouchViewHolder) {
			((ItemTouchViewHolder) viewHolder).onItemClear();
		}
	}
}
