/*
 * Checks the list rows PlaceSearchViewModel builds for typed text, against a local server whose
 * reply to a place search is whatever JSON the test has put in answer. Each test sets the reply
 * with answerWith, runs a search through results, and flattens the items with rows into strings,
 * so the order of headers, results, dividers and the no-result row is compared in one assertion.
 * Clearing answer leaves the search with no reply, which the second test expects to end in an
 * empty list.
 */
package app.search.places

import app.adapter.ListItem
import app.search.addressheader.AddressHeaderItem
import app.search.divider.DividerItem
import app.search.noresult.NoResultItem
import app.search.result.ResultItem
import app.testing.AppAgainstLocalServer
import com.veldavan.dal.search.AddressSearchResult
import com.veldavan.dal.search.PlaceSearchResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** What the search bar lists for typed text: the property graph's places and addresses for the query. */
class PlaceSearchViewModelTest : AppAgainstLocalServer() {

    private var answer: String? = null

    /**
     * Only a request whose body mentions placeSearch gets the stored JSON; every other request,
     * and every request while answer is null, gets null.
     */
    override fun respond(request: Sent): String? = answer?.takeIf { request.body.contains("placeSearch") }

    /**
     * blockingGet waits for the single result, so each test reads the finished items
     * synchronously; the second argument is always passed as null here.
     */
    private fun results(text: String) = PlaceSearchViewModel().onSearch(text, null).blockingGet()

    /** Each row as the list shows it: a section header, a result, a divider or the no-result row. */
    private fun rows(items: List<ListItem>) = items.map {
        // The else branch keeps an unexpected item type readable in the assertion message instead
        // of failing on a cast.
        when (it) {
            is AddressHeaderItem -> "# " + it.searchResult.displayText
            is ResultItem -> it.searchResult.displayText
            is DividerItem -> "--"
            is NoResultItem -> "(none)"
            else -> it.toString()
        }
    }

    private fun answerWith(places: String, addresses: String) {
        // Both arguments are spliced in raw, so they must already be valid JSON arrays; the
        // session token is fixed at s1.
        answer = """{"data":{"placeSearch":{"sessiontoken":"s1","places":$places,"addresses":$addresses}}}"""
    }

    @Test
    fun placesThenAddressesWithACoordinateEachUnderItsHeader() {
        answerWith(
            """[{"description":"Austin, TX","placeId":"p1","placeType":"city","mainText":"Austin","secondaryText":"TX"}]""",
            """[{"id":"11","fields":{"fullLine":"1 Congress Ave, Austin, TX","latitudeLongitude":"30.26,-97.74"}},
                {"id":"12","fields":{"fullLine":"2 Nowhere Rd, Austin, TX","latitudeLongitude":null}}]"""
        )

        val items = results("Austin")

        // The second address has a null latitudeLongitude and is left out, so the Address section
        // holds one row; each section ends with a divider.
        assertEquals(listOf("# Place", "Austin, TX", "--", "# Address", "1 Congress Ave, Austin, TX", "--"), rows(items))
        val found = items.filterIsInstance<ResultItem>().map { it.searchResult }
        assertEquals("p1", (found[0] as PlaceSearchResult).id)
        // The "30.26,-97.74" string comes back as the pair 30.26 to -97.74.
        assertEquals(30.26 to -97.74, (found[1] as AddressSearchResult).coordinate)
    }

    @Test
    fun aQueryWithNothingFoundShowsTheNoResultRowAndAFailedOneShowsNothing() {
        // Empty arrays are a successful search with nothing found, which gives exactly one
        // no-result row.
        answerWith("[]", "[]")
        assertEquals(listOf("(none)"), rows(results("Zzyzx")))

        // With no reply the search fails, and the list is empty rather than showing the no-result
        // row.
        answer = null
        assertTrue(results("Zzyzx").isEmpty())
    }
}
