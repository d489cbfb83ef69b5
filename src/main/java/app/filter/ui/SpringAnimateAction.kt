/*
 * Asks the fragment to spring-animate the layout on screen using the given pan threshold.
 */
package app.filter.ui

import android.view.View

class SpringAnimateAction(
    val layout: View,
    val fragment: FiltersFragment,
    val panThreshold: Float,
    duration: Long
) : () -> Unit {
    override fun invoke() {
        fragment.animateSpringViewOnScreen(layout, panThreshold)
    }

}
