package app.ui.number

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.ViewTextDisplayBinding
import app.ui.BindingFrameLayout

@SuppressLint("ViewConstructor")
class TextDisplayView(context: Context, textSize: Float, textColor: Int, fontFamily: Typeface) :
    BindingFrameLayout<ViewTextDisplayBinding, TextItem>(context) {
    override val binding: ViewTextDisplayBinding =
        ViewTextDisplayBinding.inflate(LayoutInflater.from(context), this, true).apply {
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            text.textSize = textSize
            text.setTextColor(textColor)
            text.typeface = fontFamily
        }
}
