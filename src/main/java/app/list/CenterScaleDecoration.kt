/*
 * Moves each attached child of a horizontal RecyclerView down on every scroll callback, more the
 * further its centre lies from the list's centre, up to shrinkFactor times its height at
 * offsetFactor times half the width or beyond.
 */
package app.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CenterScaleDecoration(
    private val shrinkFactor: Float = 0.15f,
    private val offsetFactor: Float = 0.9f
) : RecyclerView.OnScrollListener() {

    override
    fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        val linearLayoutManager = recyclerView.layoutManager ?: return
        val rvMidpoint = recyclerView.width / 2.0f
        // Zero factors or a zero width leave translations unchanged, and they keep
        // maxDistanceOffset from being zero in the division below.
        if (offsetFactor == 0.0f || shrinkFactor == 0.0f ||
            rvMidpoint == 0.0f
        ) {
            return
        }
        val maxDistanceOffset = offsetFactor * rvMidpoint
        val shrinkRatio = 1f - shrinkFactor
        val numChildren = recyclerView.childCount

        for (i in 0 until numChildren) {
            val child = recyclerView.getChildAt(i) ?: continue
            val childStart = linearLayoutManager.getDecoratedLeft(child)
            val childEnd = linearLayoutManager.getDecoratedRight(child)
            val childMidpoint: Float = (childStart + childEnd) / 2.0f
            val distanceToRvMidpoint: Float = abs(rvMidpoint - childMidpoint)
                .coerceAtMost(maxDistanceOffset)

            val offsetRatio: Float = distanceToRvMidpoint / maxDistanceOffset

            // factor is not inverted. 1 for least distance, shrinkRatio for most.
            val factor = 1 + offsetRatio * (shrinkRatio - 1)

            // With width 1000 and the defaults the cap is 450; a child centred at 200 is 300 away,
            // giving ratio about 0.667, factor 0.9 and scaleFactor 0.1, so a 200 px tall child
            // moves down 20 px.
            val scaleFactor = 1 - factor

            child.translationY = child.height * (scaleFactor)
        }
    }
}
