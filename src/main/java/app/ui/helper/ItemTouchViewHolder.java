package app.ui.helper;

/**
 * A view holder that can be dragged; it marks itself while it is held.
 */
public interface ItemTouchViewHolder {

	/**
	 * Called when the drag of this item starts.
	 */
	void onItemSelected();

	/**
	 * Called when the drag of this item ends and its mark is taken away.
	 */
	void onItemClear();
}
