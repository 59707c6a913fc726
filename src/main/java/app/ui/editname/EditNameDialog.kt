/*
 * Shows a title-less dialog whose text field is pre-filled with the stored main name, or the app
 * name when none is stored, and opens the soft keyboard. Tapping save with non-empty text hands
 * the text to the hosting context and closes the dialog.
 */
package app.ui.editname

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.privoto.artportfolio.app.animation.PreferenceStore
import com.privoto.artportfolio.pro.R

class EditNameDialog(context: Context) : Dialog(context), View.OnClickListener {
	/**
	 * The cast runs at construction, so a context that does not implement NameListener throws
	 * ClassCastException here.
	 */
	private var listener: NameListener? = context as NameListener
	private var editText: EditText? = null
	private var saveButton: FloatingActionButton? = null

	override fun onClick(v: View) {
		// Empty text is ignored and the dialog stays open.
		if (v.id == R.id.fab_save && editText?.text.toString().isNotEmpty()) {
			listener?.onNameSet(editText?.text.toString())
			dismiss()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// The store is initialized before the read below, and requestWindowFeature must come
		// before setContentView.
		PreferenceStore.init(context)
		super.onCreate(savedInstanceState)
		requestWindowFeature(Window.FEATURE_NO_TITLE)
		setContentView(R.layout.dialog_edit_main_name)
		editText = findViewById<EditText>(R.id.editTextTitle)
		saveButton = findViewById<FloatingActionButton>(R.id.fab_save)

		val userTitle = PreferenceStore.getString("mainname", context.getString(R.string.app_name))
		editText?.setText(userTitle)
		editText?.requestFocus()
		window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
		saveButton?.setOnClickListener(this)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// Once the dialog is detached, a later onClick calls no listener.
		listener = null
	}

	interface NameListener {
		fun onNameSet(name: String)
	}
}
