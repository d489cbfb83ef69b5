/*
 * A full-screen tinted overlay that draws a copy of the `target` view above its background, at the
 * target's on-screen position. Because it is clickable, it consumes touches itself.
 */
package app.tutorial

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.util.statusBarHeight
import com.veldavan.veldavan.R

class HighlightOverlay @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    var target: View? = null
    var statusBarAware = false

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundColor(context.resources.getColor(R.color.overlay))
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        isClickable = true
    }

    override fun dispatchDraw(canvas: Canvas) {
        target?.apply{
            val (tx, ty) = intArrayOf(0, 0).also { getLocationOnScreen(it) }
            canvas.save()
            // `draw()` lands where the target appears. With `statusBarAware`, y moves up by the
            // status bar height, e.g. a ty of 300 and a 72px bar gives 228.
            canvas.translate(tx.toFloat(), if (statusBarAware) ty.toFloat() - statusBarHeight else ty.toFloat())
            draw(canvas)
            canvas.restore()
        }
        // Children are drawn after the copied target, so they stay on top of it.
        super.dispatchDraw(canvas)
    }
}
