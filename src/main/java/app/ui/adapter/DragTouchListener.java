/*
 * Starts a drag of an editable adapter row as soon as a finger goes down on it, by handing the
 * holder to the adapter's drag starter.
 */
package app.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.MotionEventCompat;

class DragTouchListener implements View.OnTouchListener {

	final EditableImageAdapter adapter;
	final RecyclerView.ViewHolder holder;

	DragTouchListener(EditableImageAdapter adapter, RecyclerView.ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Start dragging when the item is pressed down
		if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
			adapter.dragStarter.onStartDrag(holder);
		}
		// Returning false leaves the event unconsumed, so the view still handles it normally.
		return false;
	}
}
