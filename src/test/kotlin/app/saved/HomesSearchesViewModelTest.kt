/*
 * Tests the saved tab's HomesSearchesViewModel against a local server that stands in for user u1's
 * bookmarks and saved searches. Mutable fields shape the server: searches sets the search list,
 * removedHome and deletedSearch record deletions so later fetches leave them out, and deletesFail
 * makes every DELETE fail. The expectations show that logging in reloads the view model and that
 * setMode switches one viewModels stream between homes and searches. The card tests inflate the
 * real saved-search layout and click its delete view.
 */
package app.saved

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.auth.session.UserSessionStore
import app.databinding2.SavedSearchCardBinding
import app.watchlist.WatchlistManager
import com.veldavan.veldavan.BR
import com.veldavan.veldavan.R
import app.propertydetails.PropertyDetailViewModel
import app.testing.AppAgainstLocalServer
import app.ui.state.ContentStateHolder.ContentState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The saved tab's homes and searches, through the app's watchlist and saved-search managers. */
class HomesSearchesViewModelTest : AppAgainstLocalServer() {

    /**
     * The JSON array of saved searches; "[]" means the user has none.
     */
    private var searches = "[]"
    private var removedHome: Long? = null
    /**
     * Once search 8 is deleted, the searches fetch returns only Oakland, whatever searches holds.
     */
    private var deletedSearch: Int? = null
    private var deletesFail = false

    override fun respond(request: Sent): String? = when {
        // A null answer counts as a failure. This branch comes first so it wins over the
        // successful delete branches.
        request.method == "DELETE" && deletesFail -> null
        request.method == "DELETE" && request.path.startsWith("/v2/users/u1/bookmarks/") -> {
            // Records the id from the last path segment and answers with an empty body.
            removedHome = request.path.substringAfterLast('/').toLong(); ""
        }
        request.method == "DELETE" && request.path.startsWith("/v2/users/u1/searches/") -> {
            deletedSearch = request.path.substringAfterLast('/').toInt(); ""
        }
        // Four bookmarks, with 13 having no bookmark object. Because && binds tighter than ||, the
        // removed home is dropped by "address_id":N followed by a comma for the entries with a
        // bookmark, or by an exact match for the bare entry.
        request.path == "/v2/users/u1/bookmarks" -> listOf(
            """{"address_id":11,"bookmark":{"created":"2026-01-05T10:00:00.000000Z"}}""",
            """{"address_id":12,"bookmark":{"created":"2026-03-01T10:00:00.000000Z"}}""",
            """{"address_id":13}""",
            """{"address_id":14,"bookmark":{"created":"2025-12-24T10:00:00.000000Z"}}""")
            .filterNot { removedHome != null && it.contains("\"address_id\":$removedHome,") || it == """{"address_id":$removedHome}""" }
            .joinToString(",", "[", "]")
        request.path == "/v2/users/u1/searches" ->
            if (deletedSearch == 8) """[{"search_id":7,"search":{"name":"Oakland","created":"2026-02-01T10:00:00.000000Z"}}]""" else searches
        else -> null
    }

    /**
     * Stores a session for user id u1, the id every server path here expects.
     */
    private fun logIn() = koin.get<UserSessionStore>().saveUserDetails("refresh", "access", "ann@example.com", "u1")

    @Test
    fun savedHomesNewestFirstAndEachModePublishesItsOwnList() {
        searches = """[{"search_id":7,"search":{"name":"Oakland","created":"2026-02-01T10:00:00.000000Z"}},
                       {"search_id":8,"search":{"name":"Berkeley","created":"2026-04-01T10:00:00.000000Z"}}]"""
        val saved = HomesSearchesViewModel()
        // test() records every emission, so the asserts can inspect the latest list and the count.
        val published = saved.viewModels.test()
        logIn()

        fun homes(list: List<Any>) = list.map { (it as PropertyDetailViewModel).currentAddressId() }
        // Homes come newest bookmark first (12, then 11, then 14), and 13, which has no bookmark
        // object, is not listed.
        assertEquals(listOf(12L, 11L, 14L), homes(published.values().last()))
        assertEquals(ContentState.DATA, saved.contentState.getState())

        saved.setMode(HomesSearchesViewModel.Mode.SEARCHES)
        // Berkeley was created later, so it comes first.
        assertEquals(listOf("Berkeley", "Oakland"), published.values().last().map { (it as SavedSearchItem).title })
        val count = published.valueCount()
        saved.setMode(HomesSearchesViewModel.Mode.SEARCHES)
        // Choosing the mode that is already active publishes nothing new.
        assertEquals(count, published.valueCount())

        saved.setMode(HomesSearchesViewModel.Mode.HOMES)
        assertEquals(listOf(12L, 11L, 14L), homes(published.values().last()))
    }

    @Test
    fun anEmptyListOnceLoadedShowsTheEmptyState() {
        val saved = HomesSearchesViewModel()
        // logged out: no saved homes
        assertEquals(emptyList<Any>(), saved.viewModels.blockingFirst())
        assertEquals(ContentState.EMPTY, saved.contentState.getState())

        logIn()
        // Logging in loads the homes, which moves the state to DATA.
        assertEquals(ContentState.DATA, saved.contentState.getState())

        saved.setMode(HomesSearchesViewModel.Mode.SEARCHES) // the user has none
        // An empty searches list sets the state back to EMPTY.
        assertEquals(ContentState.EMPTY, saved.contentState.getState())
    }

    @Test
    fun removingAWatchedHomeDeletesItsBookmarkAndDropsItFromTheSavedHomes() {
        val saved = HomesSearchesViewModel()
        val published = saved.viewModels.test()
        logIn()

        // Unwatching home 12 sends its DELETE, the server then leaves 12 out of the bookmarks, and
        // the refetched list drops it.
        koin.get<WatchlistManager>().toggleWatch(12).test().assertComplete()

        assert(sent.any { it.method == "DELETE" && it.path == "/v2/users/u1/bookmarks/12" })
        val homes = published.values().last().map { (it as PropertyDetailViewModel).currentAddressId() }
        assertEquals(listOf(11L, 14L), homes)
    }

    /** The saved-search card's delete button, bound to [item] as the saved tab's list binds it. */
    private fun card(item: SavedSearchItem): SavedSearchCardBinding {
        // Inflating with the app theme lets the layout's theme attributes resolve.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        val card = DataBindingUtil.inflate<SavedSearchCardBinding>(inflater, R.layout.view_saved_search, null, false)
        card.setVariable(BR.viewModel, item)
        // Binds now instead of on the next frame, so the delete view's click handler is in place
        // before the test clicks it.
        card.executePendingBindings()
        return card
    }

    /**
     * Loads Oakland and Berkeley as a logged-in user and returns the items from the searches mode.
     */
    private fun loadTwoSearches(saved: HomesSearchesViewModel): List<SavedSearchItem> {
        searches = """[{"search_id":7,"search":{"name":"Oakland","created":"2026-02-01T10:00:00.000000Z"}},
                       {"search_id":8,"search":{"name":"Berkeley","created":"2026-04-01T10:00:00.000000Z"}}]"""
        logIn()
        saved.setMode(HomesSearchesViewModel.Mode.SEARCHES)
        // viewModels emits a list of Any, so it is cast to search items.
        @Suppress("UNCHECKED_CAST")
        return saved.viewModels.blockingFirst() as List<SavedSearchItem>
    }

    @Test
    fun deletingASavedSearchFromItsCardRemovesItOnceAndRefreshesTheList() {
        val saved = HomesSearchesViewModel()
        val berkeley = loadTwoSearches(saved).first { it.title == "Berkeley" }
        val card = card(berkeley)

        // mboundView2 is the generated binding's view for the delete button.
        card.mboundView2.performClick()
        card.mboundView2.performClick() // a second tap while the first delete holds the card sends nothing

        assertEquals(1, sent.count { it.method == "DELETE" })
        assertEquals("/v2/users/u1/searches/8", sent.single { it.method == "DELETE" }.path)
        // After search 8 is deleted, the refetch returns only Oakland.
        assertEquals(listOf("Oakland"), saved.viewModels.blockingFirst().map { (it as SavedSearchItem).title })
    }

    @Test
    fun aFailedDeleteKeepsTheSearchAndLetsTheUserTryAgain() {
        // Every DELETE now gets null, so each one fails.
        deletesFail = true
        val saved = HomesSearchesViewModel()
        val berkeley = loadTwoSearches(saved).first { it.title == "Berkeley" }
        val card = card(berkeley)

        card.mboundView2.performClick()
        // A failed delete clears the deleting flag, so the next tap sends another request.
        assertEquals(false, berkeley.deleting)
        card.mboundView2.performClick()

        assertEquals(2, sent.count { it.method == "DELETE" && it.path == "/v2/users/u1/searches/8" })
        // Both searches remain; the lists are sorted so the order does not matter.
        assertEquals(listOf("Oakland", "Berkeley").sorted(), saved.viewModels.blockingFirst().map { (it as SavedSearchItem).title }.sorted())
    }
}
