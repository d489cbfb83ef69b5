/*
 * Swaps screens inside the homeOwnerContainer of a given FragmentManager. clearBackStack empties
 * the back stack and then removes every fragment still attached. The first showFragment clears
 * everything before it adds the new fragment with fades. The second showFragment replaces the
 * current fragment and keeps the old one on the back stack, using slide enter and return
 * transitions. Both overloads push exactly one back-stack entry.
 */
package app.homeowner

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.transition.SlideTransition
import com.veldavan.veldavan.R

object FragmentTransitions {

    fun clearBackStack(fragmentManager: FragmentManager) {
        fragmentManager.apply {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry at once. Fragments added
            // without a back-stack entry would survive the pop, so each remaining fragment is then
            // removed in its own commit.
            popBackStackImmediate(
                null, FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            fragments.forEach {
                beginTransaction().remove(it).commit()
            }
        }
    }

    fun showFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment
    ) {
        // Clearing first leaves the new fragment as the only screen and the only back-stack entry.
        clearBackStack(fragmentManager)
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

    fun showFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        transitionPairs: List<Pair<View, String>> = listOf(),
        bundle: Bundle? = null,
        allowReordering: Boolean = false
    ) {
        with(fragment) {
            enterTransition = SlideTransition(400L, 2f)
            returnTransition = SlideTransition(400L, 2f)
        }
        // With a null bundle, whatever arguments the fragment already holds are kept.
        bundle?.let { fragment.arguments = it }

        fragmentManager.beginTransaction().apply {
            // With shared elements the screens cross-fade while the shared views carry the motion.
            // Otherwise the new screen enters from the right and exits to the right on pop, and
            // the screen underneath does not animate.
            if (transitionPairs.isNotEmpty()) {
                transitionPairs.forEach { (view, transitionTitle) ->
                    addSharedElement(view, transitionTitle)
                }
                setCustomAnimations(
                    R.anim.fade_in, R.anim.fade_out,
                    R.anim.fade_in, R.anim.fade_out
                )
            } else {
                setCustomAnimations(
                    R.anim.enter_from_right, R.anim.fade_out,
                    R.anim.none, R.anim.exit_to_right
                )
            }
            // Unlike the first overload, this replaces the current fragment but keeps it on the
            // back stack, so popping brings it back.
            replace(R.id.homeOwnerContainer, fragment)
            addToBackStack(null)
            // reordering is only allowed for shared element transitions
            setReorderingAllowed(allowReordering && transitionPairs.isNotEmpty())
        }.commit()
    }

}
