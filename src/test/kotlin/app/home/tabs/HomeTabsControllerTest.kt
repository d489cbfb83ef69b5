/*
 * Checks how HomeTabsController maps tab selections to fragments. Each tab's fragment is added on
 * first selection and kept. Selecting a tab shows its fragment and hides the rest. Fragments
 * restored with the activity are reused. Tabs joins a controller to a TabSelectorModel and flushes
 * pending transactions after setup and after each selection, so the checks see the finished
 * result.
 */
package app.home.tabs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.alerts.AlertsFragment2
import app.homeowner.HomeOwnerFragment
import app.map.MapSearchNavigationFragment
import app.saved.SavedFragment
import app.settings.SettingsFragment
import app.testing.AppAgainstLocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import tabs.selector.TabSelectorModel

/** The fragments' host is only created: they get onCreate but no view. */
class HomeTabsControllerTest : AppAgainstLocalServer() {

    override fun respond(request: Sent): String? = null

    private class Tabs(host: FragmentActivity) {
        val fragments = host.supportFragmentManager
        val controller = HomeTabsController(android.R.id.content, fragments)
        private val bar = TabSelectorModel(controller.tabs)

        init { fragments.executePendingTransactions() }

        /**
         * Flushing before reading currentFragment makes its visibility match the selection.
         */
        fun select(index: Int): Fragment {
            bar.selection.selectAt(index)
            fragments.executePendingTransactions()
            return controller.currentFragment
        }

        fun shown() = fragments.fragments.filter { !it.isHidden }
    }

    @Test
    fun eachTabShowsItsFragmentAndHidesTheOneBefore() {
        val tabs = Tabs(Robolectric.buildActivity(FragmentActivity::class.java).create().get())
        val search = tabs.controller.currentFragment
        assertTrue(search is MapSearchNavigationFragment)
        // Only the search fragment exists and shows at first.
        assertEquals(listOf(search), tabs.shown())

        listOf(1 to SavedFragment::class, 2 to AlertsFragment2::class, 3 to HomeOwnerFragment::class, 4 to SettingsFragment::class)
            .forEach { (index, kind) ->
                val fragment = tabs.select(index)
                assertTrue("tab $index shows a ${kind.simpleName}", kind.isInstance(fragment))
                assertEquals(listOf(fragment), tabs.shown())
            }

        // Returning to tab 0 reuses the first search instance.
        assertSame(search, tabs.select(0))
        assertEquals(listOf(search), tabs.shown())
        assertEquals("each tab's fragment is added once", 5, tabs.fragments.fragments.size)
    }

    @Test
    fun fragmentsRestoredWithTheActivityAreReusedAndTheShownOneIsCurrent() {
        val before = Robolectric.buildActivity(FragmentActivity::class.java).create()
        // Saving after visiting tabs 1 and 0 leaves two fragments in the saved state.
        Tabs(before.get()).apply { select(1); select(0) }
        val state = Bundle().also { before.saveInstanceState(it) }

        val tabs = Tabs(Robolectric.buildActivity(FragmentActivity::class.java).create(state).get())
        val restored = tabs.fragments.fragments.toList()
        assertEquals(2, restored.size)
        // After restore, the search fragment, which was showing at save time, is the current one.
        assertTrue(tabs.controller.currentFragment is MapSearchNavigationFragment)

        tabs.select(2)
        assertEquals("only the Alerts tab shows", listOf(tabs.controller.currentFragment), tabs.shown())
        // The restored Saved fragment is reused, not added again.
        assertSame(restored.single { it is SavedFragment }, tabs.select(1))
        assertEquals(listOf(tabs.controller.currentFragment), tabs.shown())
        // Only the Alerts fragment was new, making three.
        assertEquals(3, tabs.fragments.fragments.size)
    }
}
