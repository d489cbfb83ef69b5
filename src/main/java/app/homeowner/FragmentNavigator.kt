/*
 * Holds a FragmentManager and display flags, and passes a fragment to
 * FragmentTransitions.showFragment with that manager.
 */
package app.homeowner

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentNavigator(
    val fragmentManager: FragmentManager,
    val animate: Boolean = true,
    val transition: Boolean = true,
    val backStack: Boolean = true,
    val singleTop: Boolean = false
) {

    fun showFragment(
        found: Fragment?,
        sharedElements: List<Pair<View, String>>?,
        bundle: Bundle?
    ) {
        // A null fragment does nothing, and null shared elements are sent as an empty list.
        found?.let { FragmentTransitions.showFragment(fragmentManager, it, sharedElements ?: listOf(), bundle) }
    }
}
