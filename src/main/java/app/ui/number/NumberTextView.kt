/*
 * Inflates the number layout into itself, styles its text from the constructor arguments, and
 * binds NumberTextItems through BindingFrameLayout. getTextViewHeight measures the text with no
 * layout pass and returns the height in pixels.
 */
package app.ui.number

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.databinding2.NumberBinding
import app.ui.BindingFrameLayout

@SuppressLint("ViewConstructor")
class NumberTextView(context: Context, textSize: Float, textColor: Int, fontFamily: Typeface) :
    BindingFrameLayout<NumberBinding, NumberTextItem>(context) {
    override val binding: NumberBinding =
        NumberBinding.inflate(LayoutInflater.from(context), this, true).apply {
            // NumberBinding has no layoutParams, so this resolves to the enclosing view's own
            // params, letting each row wrap its content.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // TextView reads this float as scaled pixels (sp).
            text.textSize = textSize
            text.setTextColor(textColor)
            text.typeface = fontFamily
        }

    fun getTextViewHeight(): Int {
        val textView = binding.text
        val wm = textView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val widthMeasureSpec: Int
        val heightMeasureSpec: Int
        val width: Int
        val point = Point()
        display.getSize(point)
        width = point.x
        // AT_MOST with the display width lets long text wrap as it would on screen, while
        // UNSPECIFIED height gives the full natural height.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED)
        textView.measure(widthMeasureSpec, heightMeasureSpec)
        return textView.measuredHeight
    }
}
