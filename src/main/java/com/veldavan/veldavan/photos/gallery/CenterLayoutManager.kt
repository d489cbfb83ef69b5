/*
 * A LinearLayoutManager that centres the target item. Instant scrolls compute an offset from the
 * screen width and the item size, while smooth scrolls use a scroller that lines up the centres of
 * the item and the list.
 */
package com.veldavan.veldavan.photos.gallery

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.image.glide.DisplayUtils

internal class CenterLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private val itemViewSize: Int
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // This ignores snapPreference. For example, with a box from 0 to 1000 and a view from
            // 800 to 1000, the result is 500 - 900 = -400.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }
    }

    // scrolls so that the item at the given position sits in the middle of the screen
    override fun scrollToPosition(position: Int) {
        // For example, a screen width of 1080 and an itemViewSize of 200 give 540 - 100 = 440. The
        // item is centred only when the list spans the full screen width.
        val centerOffset = DisplayUtils.getScreenWidth() / 2 - (itemViewSize / 2)
        scrollToPositionWithOffset(position, centerOffset)
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
