package app.ui.alert

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import app.ui.ToastMessage

/**
 * Shows a short in-app alert with a message and an optional leading icon.
 */
object AlertPresenter {
    fun show(context: Context, message: String, drawable: Int? = null) {
        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        if (drawable != null) {
            val textView = TextView(context)
            textView.text = message
            textView.gravity = Gravity.CENTER_VERTICAL
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
            @Suppress("DEPRECATION")
            toast.view = textView
        }
        toast.show()
    }

    /** Shows a [ToastMessage]: its title (when there is one) above its message, with its icon. */
    fun show(context: Context, toastMessage: ToastMessage) {
        val text = toastMessage.title?.let { "$it\n${toastMessage.message}" } ?: toastMessage.message
        show(context, text, toastMessage.iconResId)
    }
}
