package app.nearby.view

import app.calculator.viewmodel.ApiClient
import app.testing.AppAgainstLocalServer
import app.testing.MortgageServer
import app.wrappers.timer.TimerResponse
import app.wrappers.timer.TimerState
import com.veldavan.dal.network.services.homeOwner.models.HomeData
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.dal.network.services.nearbyHomes.NearbyHomesResult
import org.junit.Assert.assertEquals
import org.junit.Test

/** The nearby-sales card's states: a slow search shows the loader, no or suppressed results show the message, an error too. */
class NearbyHomeItemStatesTest : AppAgainstLocalServer() {

    override fun respond(request: Sent): String? = null

    /** The owned home's card item; with a [zipcode] it searches that ZIP code's sales itself. */
    private fun item(zipcode: String? = null) = NearbyHomeItem(HomeOwnerPropertyModel(
        ApiClient.mapper.readValue(MortgageServer.OWNED_HOME.replace("\"slug\"", zipcode?.let { "\"zipcode\":\"$it\",\"slug\"" } ?: "\"slug\""),
            HomeOwnerProperty::class.java),
        ApiClient.mapper.readValue(MortgageServer.HOME_DATA, HomeData::class.java)), {})

    private fun NearbyHomeItem.state() = "loader=$showLoader none=$noSearchDetails suppressed=$suppressed"

    @Test
    fun aLateSearchShowsTheLoaderAndAnEmptyOrSuppressedAnswerOrAnErrorShowsTheMessage() {
        val item = item()
        val results = LoadResultConsumer(item)
        results.accept(TimerResponse<NearbyHomesResult>(TimerState.LATE))
        assertEquals("loader=true none=false suppressed=false", item.state())

        results.accept(TimerResponse(TimerState.COMPLETE, NearbyHomesResult(emptyList(), suppressed = true)))
        assertEquals("loader=false none=true suppressed=true", item.state())

        val empty = item()
        LoadResultConsumer(empty).accept(TimerResponse(TimerState.COMPLETE, NearbyHomesResult(emptyList(), suppressed = false)))
        assertEquals("loader=false none=true suppressed=false", empty.state())

        val failed = item()
        LoadResultConsumer(failed).accept(TimerResponse<NearbyHomesResult>(TimerState.LATE))
        ErrorConsumer(failed).accept(RuntimeException("offline"))
        assertEquals("loader=false none=true suppressed=false", failed.state())

        // the item's own search, which the server fails, ends the same way
        assertEquals("loader=false none=true suppressed=false", item("94612").state())
    }
}
