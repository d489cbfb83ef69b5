package app.ui.util

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.ui.snap.OnSnapPositionChangeListener
import app.ui.snap.SnapOnScrollListener

/**
 * Attaches the given [SnapHelper] to the recycler view and the given
 * [OnSnapPositionChangeListener] to the [SnapHelper]
 *
 * @param snapHelper The [SnapHelper] to attach.
 * @param behavior Determines when to call the [OnSnapPositionChangeListener]
 * @param onSnapPositionChangeListener The listener to attach to the [SnapHelper]
 */
fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
) {
    // RecyclerView throws if a different fling listener is already set; the helper is attached
    // before the scroll listener that queries it.
    snapHelper.attachToRecyclerView(this)
    addOnScrollListener(
        SnapOnScrollListener(
            snapHelper,
            behavior,
            onSnapPositionChangeListener
        )
    )
}
