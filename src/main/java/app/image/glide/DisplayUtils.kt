package app.image.glide

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt

object DisplayUtils {

    /** Shows [view] and fades it in from transparent over [duration] ms, then calls [function]. */
    fun fadeIn(view: View, duration: Long, function: (() -> Unit)?) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).withEndAction { function?.invoke() }.start()
    }

    /** Fades [view] out over [duration] ms, hides it (GONE), then calls [function]. */
    fun fadeOut(view: View, duration: Long, function: (() -> Unit)?) {
        view.animate().alpha(0f).setDuration(duration).withEndAction {
            view.visibility = View.GONE
            function?.invoke()
        }.start()
    }

    fun dpToPx(dp: Float, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    fun dpToPx(dp: Float, resources: Resources): Int = (dp * resources.displayMetrics.density).roundToInt()

    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /** Sets the margins (px) of [view], when its layout params have margins, and lays it out again. */
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left, top, right, bottom)
        view.requestLayout()
    }
}
