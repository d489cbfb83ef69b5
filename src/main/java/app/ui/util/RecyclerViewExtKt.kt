package app.ui.util

import androidx.recyclerview.widget.RecyclerView
import app.list.CenterScaleDecoration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/**
 * Add a divider line between item rows.
 *
 * @param builder A lambda that takes an [HorizontalDividerItemDecoration.Builder] to create the divider line.
 */
fun RecyclerView.addDividerLine(builder: (HorizontalDividerItemDecoration.Builder) -> HorizontalDividerItemDecoration.Builder) {
    // The lambda gets a fresh builder bound to this view's context and must return it, configured.
    val config = builder(HorizontalDividerItemDecoration.Builder(context))
    addItemDecoration(HorizontalDividerItemDecoration(config))
}

/**
 * Add scroll listener that shrinks the element as it scrolls away.
 *
 * @param shrinkFactor The amount to shrink the element as it moves off screen.
 * @param offsetFactor The amount to move the element as it moves off screen.
 */
fun RecyclerView.addCarouselScrollListener(
    shrinkFactor: Float = 0.15f,
    offsetFactor: Float = 0.9f
) {
    // Each call adds another listener; nothing here removes an earlier one.
    addOnScrollListener(
        CenterScaleDecoration(
            shrinkFactor,
            offsetFactor
        )
    )
}
