/*
 * Checks the Alerts tab's badge number as AlertBadgeController follows synced alerts. Before each
 * test, the architecture executors are set to run inline. An AlertRepository over an in-memory
 * Room database replaces the usual one. Each sync fetches u1's alerts from the fake server, which
 * serves whatever the alerts list holds at that moment.
 */
package app.home.tabs

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.room.Room
import app.alerts.di.AlertRepository
import app.testing.AppAgainstLocalServer
import com.veldavan.dal.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import tabs.selector.TabSelectorModel

class AlertBadgeControllerTest : AppAgainstLocalServer() {

    /** The alerts the server holds for user u1, by id, with whether each has been read. */
    private var alerts = listOf<Pair<String, Boolean>>()

    /**
     * Only a GET of u1's notifications is answered. Every alert has the same content, differing
     * only in its id and read flag.
     */
    override fun respond(request: Sent) =
        if (request.method == "GET" && request.path == "/v2/users/u1/notifications") alerts.joinToString(",", "[", "]") { (id, read) ->
            """{"id":"$id","notification":{"created":"2024-05-01T10:00:00.000000Z","read":$read,"data":{"type":"watchlist",
               "title":{"push":"Price cut","inbox":"Price cut"},"body":{"push":"12 Elm St","inbox":"12 Elm St"},
               "details":{"address_id":7},"subtype":null,"photo_url":null}}}"""
        } else null

    @Before
    fun alertsStoreRunsInTheTestThread() {
        // Running disk and main-thread work inline means a sync's writes and updates are done
        // before sync() returns. The delegate is cleared after each test.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        // The main-thread queries flag is needed because the executor reports every thread as the
        // main one.
        loadKoinModules(module(override = true) {
            single { AlertRepository(get(), get(), Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()) }
        })
    }

    @After
    fun restoreTaskExecutor() = ArchTaskExecutor.getInstance().setDelegate(null)

    /**
     * test() subscribes at once. assertNoErrors fails the test if the fetch errored.
     */
    private fun sync() = koin.get<AlertRepository>().fetchAlerts("u1").test().assertNoErrors()

    @Test
    fun badgeCountsUnreadAlertsAsTheyArriveAndAreRead() {
        // As MainActivity wires them; the fragments' host is only created, the badge's screen is showing.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val tabs = HomeTabsController(android.R.id.content, host.supportFragmentManager)
        // A screen that is resumed, as if showing.
        val screen = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        tabs.alertsController = AlertBadgeController(tabs.alertsTab, screen.lifecycle)
        val bar = TabSelectorModel(tabs.tabs)
        // The tab's index is read here as the badge count.
        assertEquals(0, tabs.alertsTab.index)

        alerts = listOf("a1" to false, "a2" to true, "a3" to false)
        sync()
        assertEquals(2, tabs.alertsTab.index)

        alerts = listOf("a4" to false, "a1" to true, "a2" to true, "a3" to false)
        sync()
        // a4 is new and unread, and a1 is now read: still a4 and a3, giving 2.
        assertEquals("a new alert arrives as a1 is read", 2, tabs.alertsTab.index)

        alerts = listOf("a4" to true, "a2" to true, "a3" to true)
        sync()
        // a1 has gone and the rest are read, giving 0.
        assertEquals(0, tabs.alertsTab.index)

        alerts = listOf("a5" to false, "a4" to true)
        sync()
        assertEquals(1, tabs.alertsTab.index)
        // Index 2 is the Alerts tab.
        bar.selection.selectAt(2)
        assertEquals("opening the Alerts tab clears the badge", 0, tabs.alertsTab.index)
    }
}
