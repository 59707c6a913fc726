/*
 * Dialog that loads a picture's title and description into two fields. On save it builds a new
 * Image from the old URL, portfolio id and position plus the edited texts, and keeps the old id so
 * the DAO updates the existing row. The write runs right on the click; then the host's Listener
 * receives the id and the dialog closes. The listener reference is held only until the dialog
 * leaves its window.
 */
package com.core.app.ui.editname;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.privoto.artportfolio.app.AppDataBase;
import com.privoto.artportfolio.pro.R;

import app.model.Image;

/**
 * Edits a picture's title and description. Saving writes them to the picture's row and tells the
 * host, which must implement Listener, the picture's id.
 */
public class EditImageDialog extends Dialog implements View.OnClickListener {
	/**
	 * The hosting context must implement Listener, or this cast throws when the dialog is
	 * constructed.
	 */
	private Listener listener;
	/**
	 * Supplies the URL, portfolio id, position and id for the saved row; this object itself is
	 * never modified here.
	 */
	private final Image image;
	private EditText editTextTitle;
	private EditText editTextDescription;
	private ExtendedFloatingActionButton saveButton;

	public EditImageDialog(Context context, Image image) {
		super(context);
		this.listener = (Listener) context;
		this.image = image;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.fab_save) {
			// The row is written from a copy, so the host sees the new texts only by re-reading it.
			Image edited = new Image(image.getUrl(), image.getPortfolioId(),
					editTextTitle.getText().toString(), editTextDescription.getText().toString(), image.getPosition());
			// Without the old id, the update would not match the picture's existing row.
			edited.setId(image.getId());
			// Runs on the thread that delivered the click, which is the UI thread.
			AppDataBase.getInstance(getContext()).portfolioDao().updateImage(edited);
			// The id passed here is the original one, the same id the written row carries.
			if (listener != null) listener.onImageSaved(image.getId());
			dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android requires window features to be
		// requested before any content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_edit_image);
		editTextTitle = findViewById(R.id.editTextTitle);
		editTextDescription = findViewById(R.id.editTextDescription);
		saveButton = findViewById(R.id.fab_save);

		editTextTitle.setText(image.getTitle());
		editTextDescription.setText(image.getDescription());
		editTextTitle.requestFocus();
		// Shows the keyboard as soon as the dialog appears, so typing goes straight into the
		// focused title field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		saveButton.setOnClickListener(this);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cleared so a detached dialog no longer calls back into the host.
		listener = null;
	}

	public interface Listener {
		void onImageSaved(int imageId);
	}
}
