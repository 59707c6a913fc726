package app.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.g.h.i;

class DragTouchListener implements View.OnTouchListener {

	final EditableImageAdapter adapter;
	final RecyclerView.x holder;

	DragTouchListener(EditableImageAdapter adapter, RecyclerView.x holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Start dragging when the item is pressed down
		if (i.a(event) == 0) {
			adapter.dragStarter.onStartDrag(holder);
		}
		// Returning false leaves the event unconsumed, so the view's own touch and click handling
		// still runs.
		return false;
	}
}
