// Stand-in for Anko's alert dialogs (org.jetbrains.anko, Anko Commons), written here from the
// app's calls: alert(message, title, init), positiveButton and show.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/** Builds an alert dialog; [show] builds and shows it. */
interface AlertBuilder<out D : DialogInterface> {
    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)

    fun show(): D
}

/** The platform AlertDialog behind [alert]. */
class AndroidAlertBuilder(ctx: Context) : AlertBuilder<AlertDialog> {
    internal val builder = AlertDialog.Builder(ctx)

    override fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun show(): AlertDialog = builder.show()
}

/** An alert with [message], an optional [title], and whatever [init] adds (such as buttons). */
fun Context.alert(
        message: CharSequence,
        title: CharSequence? = null,
        init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
): AlertBuilder<DialogInterface> {
    return AndroidAlertBuilder(this).apply {
        if (title != null) builder.setTitle(title)
        builder.setMessage(message)
        if (init != null) init()
    }
}
