package app.list

import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import r0.t.c.z

/**
 * Reports every position computed by [d] to the position listener.
 */
class ScrollPositionObserver(
    initialPosition: Int? = null,
    private var positionListener: ((pos: Int) -> Unit)? = null
) : z() {

    private var lastPosition by LastPositionProperty(initialPosition ?: 0)
    override fun d(layoutManager: RecyclerView.LayoutManager, x: Int, y: Int): Int =
        super.d(layoutManager, x, y).apply { lastPosition = this }


    /**
     * Internal inner class to watch for changes on property [lastPosition]
     */
    inner class LastPositionProperty(initialValue: Int)
        : ObservableProperty<Int>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            positionListener?.invoke(newValue)
        }
    }
}
