package app.recentsearch

import app.testing.AppAgainstLocalServer
import com.veldavan.dal.search.AddressSearchResult
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The app's recent-search store: what a picked search result leaves behind, as the search bar reads it back. */
class RecentSearchStoreTest : AppAgainstLocalServer() {

    /**
     * Returns null for every request; the store under test is expected to need no network.
     */
    override fun respond(request: Sent): String? = null

    /** Room refuses the main thread: the store's io work runs on a thread of its own, as on a device. */
    @Before
    fun storeOffTheMainThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.newThread() }
    }

    /**
     * Looked up on each use, so every call goes to the store the app's container holds at that
     * moment.
     */
    private val store get() = koin.get<RecentSearchService>()

    private fun pick(id: Int, text: String) {
        // The coordinate depends on id (id 1 gives 31.0, -97.0), so each pick has its own
        // position. blockingGet waits until the row is stored before the pause starts.
        store.toRecentSearch(AddressSearchResult(id.toString(), text, 30.0 + id to -97.0)).blockingGet()
        // Searches are ordered by the time they were stored.
        Thread.sleep(5)
    }

    private fun recent(text: String = "") = store.fetchRecentSearches(text).blockingGet().data.map { it.displayAddress }

    @Test
    fun newestComesFirstAndPickingASearchAgainMovesItToTheTop() {
        pick(1, "1 Main St")
        pick(2, "2 Oak Ave")
        // Picking id 1 again must not add a second row. It moves to the top, leaving two entries
        // rather than three.
        pick(1, "1 Main St")

        assertEquals(listOf("1 Main St", "2 Oak Ave"), recent())
    }

    @Test
    fun onlyTheFiveNewestMatchingTheTypedTextAreListed() {
        (1..7).forEach { pick(it, "$it Main St") }
        pick(8, "8 Oak Ave")

        // Seven Main picks, but only five come back, newest first. Picks 1 and 2 drop off, and the
        // Oak pick is filtered out.
        assertEquals(listOf("7 Main St", "6 Main St", "5 Main St", "4 Main St", "3 Main St"), recent("Main"))
        // Lowercase "oak" still matches, so the typed text matches regardless of case.
        assertEquals(listOf("8 Oak Ave"), recent("oak"))
    }
}
