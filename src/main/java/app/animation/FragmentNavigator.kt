/*
 * Toggleable navigator that shows a fragment made by a factory, with insets, a tag and an optional
 * back-stack entry.
 */
package app.animation

import androidx.fragment.app.Fragment

interface FragmentNavigator : Toggleable {

    override fun isEnabled(): Boolean

    fun showFragment(
        createFragment: () -> Fragment,
        addToBackStack: Boolean,
        insets: Insets,
        tag: String
    )
}
