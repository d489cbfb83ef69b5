package app.saved

import app.auth.session.UserSessionStore
import app.propertydetails.PropertyDetailViewModel
import app.testing.AppAgainstLocalServer
import app.ui.state.ContentStateHolder.ContentState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The saved tab's homes and searches, through the app's watchlist and saved-search managers. */
class HomesSearchesViewModelTest : AppAgainstLocalServer() {

    private var searches = "[]"

    override fun respond(request: Sent): String? = when (request.path) {
        "/v2/users/u1/bookmarks" -> """[
            {"address_id":11,"bookmark":{"created":"2026-01-05T10:00:00.000000Z"}},
            {"address_id":12,"bookmark":{"created":"2026-03-01T10:00:00.000000Z"}},
            {"address_id":13},
            {"address_id":14,"bookmark":{"created":"2025-12-24T10:00:00.000000Z"}}]"""
        "/v2/users/u1/searches" -> searches
        else -> null
    }

    private fun logIn() = koin.get<UserSessionStore>().saveUserDetails("refresh", "access", "ann@example.com", "u1")

    @Test
    fun savedHomesNewestFirstAndEachModePublishesItsOwnList() {
        searches = """[{"search_id":7,"search":{"name":"Oakland","created":"2026-02-01T10:00:00.000000Z"}},
                       {"search_id":8,"search":{"name":"Berkeley","created":"2026-04-01T10:00:00.000000Z"}}]"""
        val saved = HomesSearchesViewModel()
        val published = saved.viewModels.test()
        logIn()

        fun homes(list: List<Any>) = list.map { (it as PropertyDetailViewModel).currentAddressId() }
        assertEquals(listOf(12L, 11L, 14L), homes(published.values().last()))
        assertEquals(ContentState.DATA, saved.contentState.getState())

        saved.setMode(HomesSearchesViewModel.Mode.SEARCHES)
        assertEquals(listOf("Berkeley", "Oakland"), published.values().last().map { (it as SavedSearchItem).title })
        val count = published.valueCount()
        saved.setMode(HomesSearchesViewModel.Mode.SEARCHES)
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
        assertEquals(ContentState.DATA, saved.contentState.getState())

        saved.setMode(HomesSearchesViewModel.Mode.SEARCHES) // the user has none
        assertEquals(ContentState.EMPTY, saved.contentState.getState())
    }
}
