/*
 * Hosts the homeowner overview. It builds a navigator over its child fragment manager, places a
 * dashboard fragment in it, and answers the dashboard's callbacks by opening detail fragments,
 * dialogs or the address picker there. Every callback goes through the navigator created in
 * onCreate and is silently skipped while that navigator is null. Back presses reach isEnabled,
 * which logs which detail card was left and then pops the child back stack.
 */
package app.home.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.address.picker.AddressFragment
import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName
import app.analytics.AnalyticsUtility
import app.animation.Toggleable
import app.databinding2.PropertyDetailsBinding2
import app.home.improvement.condition.ConditionFragment
import app.home.nearby.NearbyHomesFragment
import app.homeowner.FragmentNavigator
import app.homeowner.FragmentTransitions
import app.homeowner.HomeNavigator
import app.homeowner.NavigationListener
import app.homeowner.dashboard.HomeOwnerDashboardFragment
import app.homeowner.dashboard.HomeownerSelectionModel
import app.homeowner.edit.HomeOwnerEditDetailsFragment
import app.homeowner.equity.HomeOwnerEquityFragment
import app.homeowner.factors.HomeValueDetailFragment
import app.core.main.homeowner.claim.DelayedDismissDialogFragment
import app.core.main.homeowner.claim.VerifyDialogFragment
import com.veldavan.veldavan.homeOwner.dashboard.refinance.detail.RefinanceDetailFragment
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class HomeOverviewFragment : Fragment(), NavigationListener, Toggleable, KoinComponent {

    private val analyticsUtility by inject<AnalyticsUtility>()

    /**
     * The binding is held from onCreateView so its root can be returned; nothing else here reads
     * it.
     */
    private var binding: PropertyDetailsBinding2? = null
    /**
     * The navigator is created in onCreate over childFragmentManager and is null before then.
     */
    private var navigator: FragmentNavigator? = null

    /**
     * Opens the address picker for the given home, passing the id under the homeId key.
     */
    override fun setTitle(homeId: String) {
        navigator?.showFragment(AddressFragment(), emptyList(), Bundle().apply {
            putString("homeId", homeId)
        })
    }

    /**
     * Passes the home id to the edit-details fragment and shows it through the child fragment
     * manager under a fixed tag.
     */
    override fun setSubtitle(homeId: String) {
        navigator?.let { navigator ->
            HomeOwnerEditDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("homeId", homeId)
                }
            }.also {
                it.show(navigator.fragmentManager, "edit_details_fragment")
            }
        }
    }

    /**
     * Opens the same picker as setTitle, but here the long value travels under the addressId key
     * instead of homeId.
     */
    override fun setDelay(delay: Long) {
        navigator?.let { navigator ->
            val bundle = Bundle().apply {
                putLong("addressId", delay)
            }

            navigator.showFragment(AddressFragment(), emptyList(), bundle)
        }
    }

    /**
     * Unlike the other callbacks, this one bypasses the navigator. It hands the value to the
     * nearest ancestor fragment that implements HomeNavigator, and does nothing if there is none.
     */
    override fun setDuration(duration: Long) {
        findOverviewHost(parentFragment)?.let {
            it.showProperty(duration)
        }
    }

    /**
     * Both dialog callbacks use the navigator only for its fragment manager. clear shows the
     * success dialog and dismiss shows the failure dialog, each under its own tag.
     */
    override fun clear() {
        navigator?.let { navigator ->
            val dialog = DelayedDismissDialogFragment()
            dialog.show(navigator.fragmentManager, "verify_success")
        }
    }

    override fun dismiss() {
        navigator?.let { navigator ->
            val dialog = VerifyDialogFragment()
            dialog.show(navigator.fragmentManager, "verify_failure")
        }
    }

    /**
     * Returns true and pops one child back-stack entry only when that stack is not empty and the
     * first child fragment is not the dashboard. Otherwise it returns false and changes nothing.
     */
    override fun isEnabled(): Boolean {
        if (childFragmentManager.backStackEntryCount > 0) {
            if (childFragmentManager.fragments.firstOrNull() !is HomeOwnerDashboardFragment) {
                val currentFragment = childFragmentManager.fragments.firstOrNull()
                val category = EventCategory.Homeowner

                // Each known detail fragment maps to its own back event under the homeowner
                // category. Any other fragment is only written to the debug log, and the pop still
                // happens.
                when (currentFragment) {
                    is NearbyHomesFragment -> {
                        analyticsUtility.logEvent(EventName.ClickOwnerSalesCardBack, category)
                    }
                    is HomeValueDetailFragment -> {
                        analyticsUtility.logEvent(EventName.ClickOwnerAvmCardBack, category)
                    }
                    is ConditionFragment -> {
                        analyticsUtility.logEvent(EventName.ClickOwnerImprovementBack, category)
                    }
                    is HomeOwnerEquityFragment -> {
                        analyticsUtility.logEvent(EventName.ClickOwnerEquityBack, category)
                    }
                    is RefinanceDetailFragment -> {
                        analyticsUtility.logEvent(EventName.ClickOwnerRefiBack, category)
                    }
                    else -> {
                        Timber.d("could not log back event for fragment: $currentFragment")
                    }
                }

                childFragmentManager.popBackStack()
                return true
            }
        }

        return false
    }

    /**
     * The five place callbacks differ only in which detail fragment they open. Each forwards the
     * payload's transition pairs and bundle unchanged.
     */
    override fun onPlaceSelected(payload: HomeownerSelectionModel) {
        navigator?.showFragment(HomeValueDetailFragment(), payload.transitionPairs, payload.bundle)
    }

    override fun onPlaceClicked(payload: HomeownerSelectionModel) {
        navigator?.showFragment(NearbyHomesFragment(), payload.transitionPairs, payload.bundle)
    }

    override fun onPlaceChanged(payload: HomeownerSelectionModel) {
        navigator?.showFragment(HomeOwnerEquityFragment(), payload.transitionPairs, payload.bundle)
    }

    override fun showPlace(payload: HomeownerSelectionModel) {
        navigator?.showFragment(ConditionFragment(), payload.transitionPairs, payload.bundle)
    }

    override fun hidePlace(payload: HomeownerSelectionModel) {
        navigator?.showFragment(RefinanceDetailFragment(), payload.transitionPairs, payload.bundle)
    }

    /**
     * Walks up the chain, e.g. parent, then grandparent, and returns the first HomeNavigator it
     * meets. It returns null once it passes the top fragment.
     */
    private fun findOverviewHost(fragment: Fragment?): HomeNavigator? {
        return when {
            fragment == null -> null
            fragment is HomeNavigator -> fragment
            else -> findOverviewHost(fragment.parentFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let { args ->
            val addressId = args.getLong("addressId")
            val transitionPosition = this.arguments?.getInt("transitionPosition", 0) ?: 0

            // The dashboard receives the address and the transition position, plus four flags
            // copied from the navigator under the keys shown.
            navigator?.let { navigator ->
                val dashboardFragment = HomeOwnerDashboardFragment().apply {
                    arguments = Bundle().apply {
                        putLong("addressId", addressId)
                        putInt("transitionPosition", transitionPosition)
                        putBoolean("swipeDownEnabled", navigator.animate)
                        putBoolean("photoEnabled", navigator.transition)
                        putBoolean("menuEnabled", navigator.backStack)
                        putBoolean("optimizeForBottomSheet", navigator.singleTop)
                    }
                }

                // The dashboard goes into the same child fragment manager that the callbacks and
                // the back handling act on.
                FragmentTransitions.showFragment(navigator.fragmentManager, dashboardFragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager = childFragmentManager

        // This defaults to true only when there are no arguments at all. When arguments exist but
        // lack the key, getBoolean returns false.
        val menuEnabled = arguments?.getBoolean("menuEnabled") ?: true

        navigator = FragmentNavigator(fragmentManager, false, false, menuEnabled, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PropertyDetailsBinding2.inflate(inflater, container, false)

        return binding?.root
    }

    companion object {
        /**
         * Writes the three keys that onCreate and onViewCreated read back. For example,
         * newInstance(42) yields address 42, transition position 0 and the menu enabled.
         */
        fun newInstance(addressId: Long, menuEnabled: Boolean = true, transitionPosition: Int = 0): HomeOverviewFragment {
            val arguments = Bundle().apply {
                putLong("addressId", addressId)
                putInt("transitionPosition", transitionPosition)
                putBoolean("menuEnabled", menuEnabled)
            }

            return HomeOverviewFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
