/*
 * One-method callback that a holder uses to hand itself over so that its drag begins.
 */
package app.ui.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts the drag of a held item; the screens hand the holder to their ItemTouchHelper.
 */
public interface OnStartDragListener {

	void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
