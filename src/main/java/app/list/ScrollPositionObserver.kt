package app.list

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Reports every position computed by [findTargetSnapPosition] to the position listener.
 */
class ScrollPositionObserver(
    initialPosition: Int? = null,
    private var positionListener: ((pos: Int) -> Unit)? = null
) : PagerSnapHelper() {

    /**
     * The initial value is stored without notifying; every later assignment notifies, even when
     * the value is unchanged.
     */
    private var lastPosition by LastPositionProperty(initialPosition ?: 0)
    /**
     * Called when a fling starts, so drag releases without a fling are not reported.
     * RecyclerView.NO_POSITION is forwarded as-is.
     */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, x: Int, y: Int): Int =
        super.findTargetSnapPosition(layoutManager, x, y).apply { lastPosition = this }


    /**
     * Internal inner class to watch for changes on property [lastPosition]
     */
    inner class LastPositionProperty(initialValue: Int)
        : ObservableProperty<Int>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            // Fires on every assignment, repeats included.
            positionListener?.invoke(newValue)
        }
    }
}
