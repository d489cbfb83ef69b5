/*
 * Hosts a search map in a child container and stacks further screens over it through the child
 * fragment manager. onViewCreated finds or adds the map and keeps a reference to it. showFragment
 * adds animated screens to the back stack. isEnabled lets a toggleable child answer first, and
 * otherwise pops one entry.
 */
package app.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.animation.FragmentNavigator
import app.animation.Insets
import app.animation.Toggleable
import com.veldavan.veldavan.R

class MapSearchNavigationFragment : Fragment(), FragmentNavigator {
    companion object;

    private var mapFragment: SearchMapFragment? = null

    val containerId: Int = R.id.fragment_container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragmentName = SearchMapFragment::class.toString()
        // Lookup is by tag first, then by container id, so a map fragment restored after
        // recreation is reused instead of being added a second time.
        var fragment = childFragmentManager.findFragmentByTag(fragmentName)
        if (fragment == null) {
            fragment = childFragmentManager.findFragmentById(R.id.fragment_container)
        }
        if (fragment == null || fragment !is SearchMapFragment) {
            fragment = SearchMapFragment()
            childFragmentManager.beginTransaction().run {
                add(R.id.fragment_container, fragment, fragmentName)
                commit()
            }
        }
        mapFragment = fragment
    }

    override fun isEnabled(): Boolean =
        this?.run {
            // Children are checked newest first, so the most recently added toggleable child gets
            // the first chance to report itself enabled.
            for (fragment in childFragmentManager.fragments.asReversed()) {
                if ((fragment as? Toggleable)?.isEnabled() == true) return true
            }
            // If no child claims it, one back-stack entry is popped synchronously and true is
            // returned; false comes back only when the stack is empty.
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStackImmediate()
                return true
            }
            false
        } ?: false

    override fun showFragment(fragmentCreator: () -> Fragment, replace: Boolean, animation: Insets, fragmentTag: String) {
        if (this != null) {
            // A screen whose tag is already present in the child manager is not added again.
            if (fragmentTag == null || childFragmentManager.findFragmentByTag(fragmentTag) == null) {
                childFragmentManager.beginTransaction().run {
                    setCustomAnimations(
                            animation.left,
                            animation.top,
                            animation.right,
                            animation.bottom
                    )
                    add(containerId, fragmentCreator.invoke(), fragmentTag)
                    // Adding the screen to the back stack lets isEnabled remove it later with a
                    // pop.
                    addToBackStack(fragmentTag)
                    commit()
                }
            } // else it's already onscreen
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_map_search_navigation, container, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        mapFragment?.onHiddenChanged(hidden)
    }
}
