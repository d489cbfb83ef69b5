/*
 * Runs the commute card and its address search against the local server of AppAgainstLocalServer,
 * where respond() picks every GraphQL answer from the request body. Commute answers come from the
 * commuteAnswers queue, one per request, so each test queues exactly the answers it expects to be
 * asked for. Place searches and the property lookup get fixed replies. Helpers build a fresh card
 * for property 42, read back the coordinates of each commute request sent, make a view for the
 * card, and drive the address search through the virtual clock.
 */
package app.commute.search

import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.commute.detail.CommuteAddressHandler
import app.commute.detail.CommuteViewModel
import app.commute.detail.CommuteViewModel.TravelMode
import app.property.lookup.CachedPropertyRepository
import app.search.noresult.NoResultItem
import app.search.result.ResultItem
import app.testing.AppAgainstLocalServer
import com.veldavan.dal.network.services.commute.CommuteService
import com.veldavan.dal.network.services.externalAddress.ExternalAddress
import com.veldavan.dal.network.services.externalAddress.PlaceLocation
import com.veldavan.veldavan.propertyDetails.commuteTimes.CommuteTimesView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import sun.misc.Unsafe
import java.util.concurrent.TimeUnit

/**
 * The commute card: a place picked in its search is kept with the travel mode and the card's times are asked of the
 * property graph; a failed request shows the card's error, whose retry asks again.
 */
class CommuteSearchTest : AppAgainstLocalServer() {

    /**
     * Answers are taken from the front, one per commute request; a null entry makes that request
     * fail, which the third test relies on.
     */
    private var commuteAnswers = mutableListOf<String?>()

    /**
     * Of the two places in the default autocomplete reply, only the first has coordinates, and the
     * first test expects exactly one ResultItem back; "nowhere" returns only a place without
     * coordinates, which the second test expects to become a NoResultItem.
     */
    override fun respond(request: Sent): String? = when {
        request.path != "/graphql" -> null
        "CommuteResults" in request.body -> if (commuteAnswers.isEmpty()) null else commuteAnswers.removeAt(0)
        "PlaceAutocompleteResults" in request.body -> when {
            "nowhere" in request.body -> """{"data":{"placeSearch":{"externalAddresses":[{"description":"Nowhere"}]}}}"""
            "broken" in request.body -> null
            else -> """{"data":{"placeSearch":{"externalAddresses":[
                {"description":"1 Market St, San Francisco, CA","coordinates":{"latitude":37.79,"longitude":-122.39}},
                {"description":"Market Hall","coordinates":null}]}}}"""
        }
        else -> propertyLookup("""{"address":{"hcAddressId":42,"slug":"1-main-st-oakland-ca","fullAddress":"1 Main St"},"geoLocation":{"latitude":37.8,"longitude":-122.27}}""")
    }

    /**
     * The figures the tests expect: walking takes 11400 s, which is 190 min and shows as 3 h 10
     * min, and covers 15000 m / 1609.344 m per mile = 9.32, shown as "9.3 mi". Driving takes 1500
     * s, shown as 0 h 25 min, and 16093.44 m is exactly 10.0 mi.
     */
    private val times = """{"data":{"commute":{
        "driving":{"distance":16093.44,"duration":1500},
        "cycling":{"distance":17000,"duration":3600},
        "walking":{"distance":15000,"duration":11400}}}}"""

    /**
     * The place the first suggestion should turn into once picked; the card's saved address and
     * the restored service's address are compared with it.
     */
    private val market = ExternalAddress(null, PlaceLocation(37.79, -122.39), "1 Market St, San Francisco, CA", null, null, null, null)

    /**
     * A new view model on each call, built from the repository's copy of property 42 read with
     * blockingGet(). The second card in the first test therefore learns of the pick only through
     * what was saved.
     */
    private fun card() = CommuteViewModel(koin.get<CachedPropertyRepository>().findById(42L).blockingGet())

    /**
     * Gives each commute request's variables.id coordinates, start point first, formatted to two
     * places. For example, the property at 37.8, -122.27 becomes "37.80", "-122.27".
     */
    private fun commuteRequests() = sent.filter { "CommuteResults" in it.body }
        .map { JSONObject(it.body).getJSONObject("variables").getJSONObject("id") }
        .map { listOf("fromLatitude", "fromLongitude", "toLatitude", "toLongitude").map { key -> "%.2f".format(it.getDouble(key)) } }

    /** The card's view can't be inflated without the data-binding mapper: it is made without its constructor and given the card. */
    private fun cardView(card: CommuteViewModel): CommuteTimesView {
        // Reads the JVM's single Unsafe instance through its private static field theUnsafe.
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        // allocateInstance runs no constructor or field initializer, so every other field of the
        // view keeps its default null or zero value and only viewModel is set.
        return (unsafe.allocateInstance(CommuteTimesView::class.java) as CommuteTimesView).apply { viewModel = card }
    }

    /**
     * Searches for the given text and returns the last suggestion list emitted for it.
     */
    private fun AddressSearchViewModel.suggestionsFor(text: String): List<Any> {
        // The observer subscribes before the text is pushed, so the resulting emission is not
        // missed.
        val shown = suggestions.test()
        searchTextSubject.onNext(text)
        // clock is a virtual time source; advancing it by 300 ms lets time-scheduled search work
        // run without real waiting.
        clock.advanceTimeBy(300, TimeUnit.MILLISECONDS)
        // last() throws if nothing was emitted; disposing ends the subscription so later searches
        // on the same view model don't reach this observer.
        return shown.values().last().also { shown.dispose() }
    }

    @Test
    fun aPickedPlaceAndTravelModeAreSavedAndTheCardsTimesRequested() {
        // Only one answer is queued, so any second commute request would find the queue empty.
        commuteAnswers.add(times)
        val card = card()
        // Set before the pick, so the first results are read as walking times.
        card.setTravelMode(TravelMode.Walking)

        // the card opens its search for the property, its pick handled as CommuteTimesView sets it
        val search = CommuteSearchFragment().apply { arguments = Bundle().apply { putLong("addressId", 42L) } }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // commitNow() attaches the fragment at once, so its view model can be used in the lines
        // below.
        host.supportFragmentManager.beginTransaction().add(search, "commute_address_search").commitNow()
        // Sets the handler the card view uses, bound to this test's card, as the fragment's pick
        // handler.
        search.onAddressSelected = CommuteAddressHandler(cardView(card))
        // what the search's onViewCreated does with a pick
        search.viewModel.addressSelected.subscribe { search.onAddressSelected?.invoke(it) }

        val suggestions = search.viewModel.suggestionsFor("1 market")
        val place = suggestions.single() as ResultItem
        assertEquals("1 Market St, San Francisco, CA", place.searchResult.displayText)
        // The click sends the place through addressSelected to the handler above, which gives it
        // to the card and starts its fetch.
        place.onItemClick!!.invoke(place)

        // Exactly one request was sent, from the property to the picked place.
        assertEquals(listOf(listOf("37.80", "-122.27", "37.79", "-122.39")), commuteRequests())
        assertEquals(market, card.address)
        assertEquals(listOf("3", "10", "9.3 mi"), listOf(card.durationHours, card.durationMinutes, card.distanceText))
        card.setTravelMode(TravelMode.Driving)
        // No second answer was queued, so the driving figures come from the same response as the
        // walking ones.
        assertEquals(listOf("0", "25", "10.0 mi"), listOf(card.durationHours, card.durationMinutes, card.distanceText))

        // kept for the next card and the next start
        card.setTravelMode(TravelMode.Bicycle)
        // A second card for the same property picks up the last place and mode.
        val next = card()
        assertEquals(market, next.address)
        assertEquals(TravelMode.Bicycle, next.travelMode)
        // A new CommuteService over the same SharedPreferences reads both values back, as on a
        // later start of the app; it reports the mode in its own TravelMode type.
        val restored = CommuteService(koin.get(), koin.get<SharedPreferences>())
        assertEquals(market, restored.cachedAddress)
        assertEquals(CommuteService.TravelMode.Bicycle, restored.cachedMethod)
    }

    @Test
    fun suggestionsKeepPlacesWithCoordinatesAndSayWhenNothingIsFound() {
        // Built directly for property 42, with no fragment involved.
        val search = AddressSearchViewModel(42L)

        assertTrue(search.suggestionsFor("nowhere").single() is NoResultItem)
        // A search the server leaves unanswered also ends in the single no-result item.
        assertTrue(search.suggestionsFor("broken").single() is NoResultItem)
        // Empty text gives an empty list, not the no-result item.
        assertTrue(search.suggestionsFor("").isEmpty())
    }

    @Test
    fun aFailedRequestShowsTheErrorAndRetryAsksAgain() {
        // The first request fails on the null answer, and the retry gets the times.
        commuteAnswers.addAll(listOf(null, times))
        val card = card()

        // Called directly with the place, without going through the search.
        card.fetchCommute(market)

        assertTrue(card.errorShown)
        assertTrue(card.errorState.show)
        assertFalse(card.loading)
        // No result is kept after the failure.
        assertNull(card.results)

        card.errorState.retry()

        // The retry sends a second request.
        assertEquals(2, commuteRequests().size)
        assertFalse(card.errorShown)
        assertFalse(card.errorState.show)
        // No mode is set in this test, and 25 is the driving duration: 1500 s.
        assertEquals("25", card.durationMinutes)
    }
}
