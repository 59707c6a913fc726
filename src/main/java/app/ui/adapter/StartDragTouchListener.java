/*
 * On a finger-down touch, hands the image cell's holder to EditImagesAdapter's drag starter to
 * begin a drag.
 */
package app.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.MotionEventCompat;

class StartDragTouchListener implements View.OnTouchListener {

	final EditImagesAdapter adapter;
	final RecyclerView.ViewHolder holder;

	StartDragTouchListener(EditImagesAdapter adapter, RecyclerView.ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Start dragging when the item is pressed down
		if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
			adapter.dragStarter.onStartDrag(holder);
		}
		// Returning false does not consume the event, so the view's own touch handling still runs.
		return false;
	}
}
