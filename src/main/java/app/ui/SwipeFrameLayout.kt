/*
 * Detects vertical swipes on a container without consuming touches. onInterceptTouchEvent records
 * the y of each ACTION_DOWN and compares later MOVE and UP positions against it, firing onSwipeUp
 * or onSwipeDown when travel passes swipeThreshold pixels. The swipedUp and swipedDown flags hold
 * back repeat callbacks within one gesture until ACTION_UP clears them. Every event is still
 * handed to FrameLayout's own interception, whose result is returned.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

open class SwipeFrameLayout: FrameLayout {
    constructor(context: Context): this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    var upStartY = 0f
    var upCurrentY = 0f
    var downStartY = 0f
    var downCurrentY = 0f
    val swipeThreshold = 100f

    var onSwipeUp: (() -> Unit)? = null
    var onSwipeDown: (() -> Unit)? = null

    private var swipedDown = false
    private var swipedUp = false

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                upStartY = event.y
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                upCurrentY = event.y
                // Screen y grows downward, so an upward swipe makes start minus current positive:
                // start 500 and current 380 give 120, which is over 100, so the callback fires
                // once.
                if (upStartY - upCurrentY > swipeThreshold && !swipedUp) {
                    onSwipeUp?.invoke()
                    swipedUp = true
                }

            }
        }

        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                // Cleared after the check above, so an UP event that first crosses the threshold
                // still fires before the reset.
                swipedUp = false
            }
        }

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downStartY = event.y
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                downCurrentY = event.y
                if (downCurrentY - downStartY > swipeThreshold && !swipedDown) {
                    onSwipeDown?.invoke()
                    swipedDown = true
                }
            }
        }

        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                swipedDown = false
            }
        }

        return super.onInterceptTouchEvent(event)
    }

}
