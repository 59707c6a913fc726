package app.ui.helper;

/**
 * An adapter whose items can be dragged to another place in its list.
 */
public interface ItemTouchHelperAdapter {

	/**
	 * Moves the item at fromPosition to toPosition and tells the list of the move.
	 *
	 * @return true when the item was moved
	 */
	boolean onItemMove(int fromPosition, int toPosition);
}
