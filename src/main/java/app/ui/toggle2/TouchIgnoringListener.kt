package app.ui.toggle2

import android.view.MotionEvent
import android.view.View

/**
 * Utility for ignoring all touch events.
 */
object TouchIgnoringListener : View.OnTouchListener {
    /**
     * Returning false leaves the event unconsumed for the view's own handling.
     */
    override fun onTouch(v: View, e: MotionEvent) = false
}
