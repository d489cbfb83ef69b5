package app.search.places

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

    override fun respond(request: Sent): String? = answer?.takeIf { request.body.contains("placeSearch") }

    private fun results(text: String) = PlaceSearchViewModel().onSearch(text, null).blockingGet()
        .map { (it as ResultItem).searchResult }

    @Test
    fun placesComeFirstThenTheAddressesThatHaveACoordinate() {
        answer = """{"data":{"placeSearch":{"sessiontoken":"s1",
            "places":[{"description":"Austin, TX","placeId":"p1","placeType":"city","mainText":"Austin","secondaryText":"TX"}],
            "addresses":[
              {"id":"11","fields":{"fullLine":"1 Congress Ave, Austin, TX","latitudeLongitude":"30.26,-97.74"}},
              {"id":"12","fields":{"fullLine":"2 Nowhere Rd, Austin, TX","latitudeLongitude":null}}
            ]}}}"""

        val results = results("Austin")

        assertEquals(listOf("Austin, TX", "1 Congress Ave, Austin, TX"), results.map { it.displayText })
        assertEquals("p1", (results[0] as PlaceSearchResult).id)
        assertEquals(30.26 to -97.74, (results[1] as AddressSearchResult).coordinate)
    }

    @Test
    fun aFailedSearchListsNothing() {
        answer = null

        assertTrue(results("Austin").isEmpty())
    }
}
