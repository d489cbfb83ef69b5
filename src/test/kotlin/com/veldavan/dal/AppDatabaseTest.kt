/*
 * Exercises the alerts DAO on an in-memory Room AppDatabase that each test instance builds fresh
 * and closes after its test. Every alert differs only by id and creation time and starts unread.
 * firstValue turns a LiveData query into a plain value by observing it and pumping the main looper
 * until a value arrives.
 */
package com.veldavan.dal

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.veldavan.dal.network.services.alerts.models.Alert
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/** The app's Room database (AppDatabase_Impl + the DAO impls) as the alerts inbox uses it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    /**
     * allowMainThreadQueries is needed because the DAO calls run directly in the test's thread,
     * which Robolectric treats as the main thread. Room rejects queries there otherwise.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() = db.close()

    private fun alert(id: String, created: Long) = Alert(id, 7L, "t$id", "b$id", Date(created), false, "watchlist")

    // Waits for a LiveData's first value (Room computes it on its query executor, then posts to the main thread).
    private fun <T> LiveData<T>.firstValue(): T {
        // The empty observer makes the LiveData active, and a Room LiveData starts its query only
        // while it has an active observer.
        observeForever { }
        val deadline = System.currentTimeMillis() + 5000
        // The loop polls for up to 5 seconds. Each sleep gives the query executor time to run, and
        // each idle delivers any value it has posted to the main looper.
        while (value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // If the deadline passes with no value, this throws instead of returning null.
        return value!!
    }

    @Test
    fun inboxListsAlertsNewestFirstAndKeepsReadFlag() {
        val dao = db.alertsDao()
        dao.insert(alert("a", 1_000))
        dao.insert(alert("c", 3_000))
        dao.insert(alert("b", 2_000))
        // update replaces b, matched by its id, with a copy marked read, which is why the second
        // entry of the inbox is read.
        dao.update(alert("b", 2_000).also { it.read = true })

        val inbox = dao.loadAlertsNewestFirst().firstValue()

        // The creation times 3000, 2000 and 1000 give c, b, a, even though the alerts were
        // inserted as a, c, b.
        assertEquals(listOf("c", "b", "a"), inbox.map { it.id })
        assertEquals(listOf(false, true, false), inbox.map { it.read })
        assertEquals(Date(3_000), inbox[0].created)
    }

    @Test
    fun deleteAllAlertsEmptiesTheInbox() {
        val dao = db.alertsDao()
        dao.insert(alert("a", 1_000))
        dao.insert(alert("b", 2_000))
        dao.delete(alert("a", 1_000))
        assertEquals(listOf("b"), dao.loadAllAlerts().map { it.id })

        dao.deleteAllAlerts()

        assertTrue(dao.loadAllAlerts().isEmpty())
    }
}
