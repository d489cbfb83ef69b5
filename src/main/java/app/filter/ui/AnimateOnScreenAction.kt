/*
 * Hands the layout to the fragment's off-screen animation with its view height, 1000 without a
 * view, and the action.
 */
package app.filter.ui

import android.view.View

class AnimateOnScreenAction(val fragment: FiltersFragment, val layout: View, val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        fragment.animateViewOffScreen(layout, fragment.view?.height ?: 1000, action)
    }
}
