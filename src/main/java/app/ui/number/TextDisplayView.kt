/*
 * Inflates a text layout into itself, applies the given size in sp, colour and typeface, and binds
 * TextItems through BindingFrameLayout.
 */
package app.ui.number

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.TextDisplayViewBinding
import app.ui.BindingFrameLayout

@SuppressLint("ViewConstructor")
class TextDisplayView(context: Context, textSize: Float, textColor: Int, fontFamily: Typeface) :
    BindingFrameLayout<TextDisplayViewBinding, TextItem>(context) {
    override val binding: TextDisplayViewBinding =
        TextDisplayViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
            // The binding has no layoutParams, so this sets the enclosing view's own params to
            // wrap content.
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textView.textSize = textSize
            textView.setTextColor(textColor)
            textView.typeface = fontFamily
        }
}
