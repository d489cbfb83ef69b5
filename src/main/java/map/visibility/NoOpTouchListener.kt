/*
 * A shared touch listener that never consumes events, so normal view handling continues.
 */
package map.visibility

import android.view.MotionEvent
import android.view.View

/**
 * The [View.OnTouchListener] that does nothing.
 */
object NoOpTouchListener : View.OnTouchListener {
   override fun onTouch(v: View?, event: MotionEvent?): Boolean {
      return false
   }
}
