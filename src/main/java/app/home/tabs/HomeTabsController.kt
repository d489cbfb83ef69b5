package app.home.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.veldavan.veldavan.R
import app.alerts.AlertsFragment2
import app.analytics.AnalyticsUtility
import app.analytics.HomeOwnerAnalytics as HomeownerTabAnalyticsHandler
import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName
import app.ui.measuredtext.TextItemModel
import app.homeowner.HomeOwnerFragment
import app.map.MapSearchNavigationFragment
import app.settings.SettingsFragment
import app.saved.SavedFragment as WatchListFragment
import org.koin.core.KoinComponent
import org.koin.core.inject

class HomeTabsController(
    private val containerId: Int,
    private val fragmentManager: FragmentManager
) : KoinComponent {

    var alertsController: AlertBadgeController? = null

    private lateinit var mapSearchFragment: MapSearchNavigationFragment
    private lateinit var watchListFragment: WatchListFragment
    private lateinit var alertsFragment: AlertsFragment2
    private lateinit var homeOwnerFragment: HomeOwnerFragment
    private lateinit var settingsFragment: SettingsFragment

    var currentFragment: Fragment
    val tabs: List<TextItemModel>
    var alertsTab: TextItemModel

    private val analyticsUtility: AnalyticsUtility by inject()
    private val HomeownerTabAnalyticsHandler: HomeownerTabAnalyticsHandler by inject()

    init {
        // Reuse fragments restored by the fragment manager
        val existing = fragmentManager.fragments
        // Reuses fragments the manager restored, so a recreated activity doesn't add a second copy
        // of each tab. If several share a type, the last one listed wins.
        for (it in existing) {
            if (it is MapSearchNavigationFragment) mapSearchFragment = it
            if (it is WatchListFragment) watchListFragment = it
            if (it is AlertsFragment2) alertsFragment = it
            if (it is HomeOwnerFragment) homeOwnerFragment = it
            if (it is SettingsFragment) settingsFragment = it
        }

        // Types that weren't restored get a fresh instance that isn't added yet. showFragment adds
        // it the first time its tab is picked.
        if (!this::mapSearchFragment.isInitialized) mapSearchFragment = MapSearchNavigationFragment()
        if (!this::watchListFragment.isInitialized) watchListFragment = WatchListFragment()
        if (!this::alertsFragment.isInitialized) alertsFragment = AlertsFragment2()
        if (!this::homeOwnerFragment.isInitialized) homeOwnerFragment = HomeOwnerFragment()
        if (!this::settingsFragment.isInitialized) settingsFragment = SettingsFragment()

        // Opening Alerts clears the badge to zero. With no alertsController set, the badge is left
        // as is.
        alertsTab = TextItemModel("Alerts", R.drawable.ic_alerts_active, R.drawable.ic_alerts) {
            val category = EventCategory.Navigation
            showFragment(alertsFragment)
            alertsController?.alertTabViewModel?.index = 0
            alertsController?.alertTabViewModel?.notifyPropertyChanged(22)
            alertsController?.alertTabViewModel?.notifyPropertyChanged(23)

            analyticsUtility.logEvent(EventName.TabAlerts, category)
        }

        // The order must match the list in currentTabIndex, which indexes into tabs. A shown
        // fragment of any other type gives -1.
        tabs = listOf(
            TextItemModel(
                "Search",
                R.drawable.ic_search_active,
                R.drawable.ic_search
            ) {
                val category = EventCategory.Navigation
                showFragment(mapSearchFragment)

                analyticsUtility.logEvent(EventName.TabSearch, category)
            },
            TextItemModel(
                "Saved",
                R.drawable.ic_saved_active,
                R.drawable.ic_saved
            ) {
                val category = EventCategory.Navigation
                showFragment(watchListFragment)
                analyticsUtility.logEvent(EventName.TabWatchlist, category)
            },
            alertsTab,
            TextItemModel(
                "My Home",
                R.drawable.ic_homeowner_active,
                R.drawable.ic_homeowner
            ) {
                val category = EventCategory.Navigation
                showFragment(homeOwnerFragment)
                analyticsUtility.logEvent(EventName.TabOwner, category)
                HomeownerTabAnalyticsHandler.logDashboardClick()
            },
            TextItemModel(
                "Settings",
                R.drawable.ic_settings_active,
                R.drawable.ic_settings
            ) {
                val category = EventCategory.Navigation
                showFragment(settingsFragment)
                analyticsUtility.logEvent(EventName.TabProfile, category)
            }
        )

        // The tab shown when the activity was recreated: the last-added fragment may be a hidden one
        val fragment = fragmentManager.fragments.lastOrNull { it.id == containerId && !it.isHidden }
        // When no visible fragment sits in the container, as on first launch, start on Search and
        // add it.
        if (fragment != null) {
            currentFragment = fragment
        } else {
            currentFragment = mapSearchFragment
            val transaction = fragmentManager.beginTransaction()
            transaction.add(containerId, currentFragment)
            transaction.commit()
        }
    }

    /** The index in [tabs] of the tab whose fragment is shown. */
    val currentTabIndex: Int
        get() = listOf(mapSearchFragment, watchListFragment, alertsFragment, homeOwnerFragment, settingsFragment).indexOf(currentFragment)

    /**
     * Hides the current fragment. Shows the target if the manager already holds it, otherwise adds
     * it to the container.
     */
    fun showFragment(fragment: Fragment, refresh: Boolean = true) {
        val transaction = fragmentManager.beginTransaction()
        transaction.hide(currentFragment)
        if (fragmentManager.fragments.contains(fragment)) {
            transaction.show(fragment)
        } else {
            transaction.add(containerId, fragment)
        }
        // refresh runs before the transaction is committed. Passing false skips it.
        if (refresh && fragment is Refreshable) fragment.refresh()

        // Set before the commit so currentTabIndex names the new tab at once.
        currentFragment = fragment
        // A tab is also picked from another screen ("I own this home" on a property page) while this one is stopped
        transaction.commitAllowingStateLoss()
    }
}
