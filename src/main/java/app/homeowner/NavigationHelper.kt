/*
 * Implements HomeNavigator over a FragmentManager, and every screen goes into homeOwnerContainer.
 * showFragmentWithoutAnimation resets the stack so a single faded-in screen remains. showProperty
 * and showPayload can push a details page on top, so back returns to the screen below.
 */
package app.homeowner

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.homeowner.dashboard.HomeownerSelectionModel
import app.propertydetails.PropertyDetailsFragment2
import com.veldavan.veldavan.R

class NavigationHelper(val fragmentManager: FragmentManager) : HomeNavigator {
    fun clearBackStack() {
        fragmentManager.apply {
            popBackStackImmediate(
                null, FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            fragments.forEach {
                beginTransaction().remove(it).commit()
            }
        }
    }

    fun showFragmentWithoutAnimation(fragment: Fragment) {
        clearBackStack()
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.fade_in, R.anim.fade_out,
                R.anim.fade_in, R.anim.fade_out
            ).add(
                R.id.homeOwnerContainer,
                fragment
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * With useFade set, the details page becomes the sole screen. Otherwise it slides in over the
     * current screen, and reordering ends up off because the pair list is empty.
     */
    override fun showProperty(id: Long, useFade: Boolean) {
        val pdp = PropertyDetailsFragment2.newInstance(id, 0, PropertyDetailsFragment2.PdpContext.Home)
        if (useFade) {
            showFragmentWithoutAnimation(pdp)
        } else {
            FragmentTransitions.showFragment(
                fragmentManager,
                fragment = pdp, transitionPairs = listOf(),
                allowReordering = true
            )
        }
    }

    override fun showPayload(payload: HomeownerSelectionModel) {
        // This page is built without the id-based factory, so its arguments come only from the
        // payload bundle, and the payload's shared views animate into it.
        val fragmentToShow = PropertyDetailsFragment2()
        val sharedElementPairs = payload.transitionPairs
        val bundle = payload.bundle

        FragmentTransitions.showFragment(fragmentManager, fragmentToShow, sharedElementPairs, bundle, true)
    }


}
