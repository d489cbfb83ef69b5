/*
 * Parses each POST to /v1/track back as JSON. The tests check an event's name, data, category and
 * device id, that a session property rides along on later events, and that a tracker holds its
 * events until it has a sender.
 */
package app.analytics

import app.auth.session.UserSessionStore
import app.testing.AppAgainstLocalServer
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Events logged through the app's [AnalyticsUtility] reach the beacon as the body of its track request. */
class AnalyticsBeaconTest : AppAgainstLocalServer() {

    /**
     * Only track requests get an answer, an empty body.
     */
    override fun respond(request: Sent): String? = if (request.path == "/v1/track") "" else null

    private fun tracked() = sent.filter { it.method == "POST" && it.path == "/v1/track" }
        .map { ObjectMapper().readTree(it.body) }

    private fun trackedNames() = tracked().map { it["event_name"].asText() }

    @Test
    fun aLoggedEventIsPostedWithItsCategoryParametersAndTheDevice() {
        koin.get<AnalyticsUtility>().logEvent(
            EventName.ClickSearchResult, EventCategory.Map, hashMapOf<String, Any>("input_text" to "Austin")
        )

        val body = tracked().single { it["event_name"].asText() == "ClickSearchResult" }
        assertEquals("Austin", body["event_data"]["input_text"].asText())
        assertEquals("Map", body["event_data"]["category"].asText())
        assertEquals(koin.get<UserSessionStore>().deviceId, body["cookie_id"].asText())
        // Unlike get, path gives a missing node for an absent field, so this accepts the field
        // either absent or JSON null.
        assertTrue(body.path("auth_user_id").let { it.isNull || it.isMissingNode })
    }

    @Test
    fun sessionPropertiesGoAlongWithEveryLaterEvent() {
        val analytics = koin.get<AnalyticsUtility>()
        // Sets claimed_homeowner as a session property; the next logged event must carry it as
        // true.
        analytics.trackScreen(AnalyticsTracker.AnalyticsKey.ClaimedHomeownerKey(true))

        analytics.logEvent(EventName.ClickOwnerDashboard, EventCategory.Homeowner)

        val body = tracked().single { it["event_name"].asText() == "ClickOwnerDashboard" }
        assertTrue(body["event_data"]["claimed_homeowner"].asBoolean())
    }

    @Test
    fun eventsWaitUntilTheSenderIsSetAndThenGoOutInOrder() {
        // A tracker built here has no sender yet, so its events stay in pendingEvents and nothing
        // is posted.
        val tracker = AnalyticsTracker(app)
        tracker.logEvent(EventName.TabSearch, EventCategory.Navigation)
        tracker.logEvent(EventName.TabWatchlist, EventCategory.Navigation)
        assertTrue(trackedNames().none { it == "TabSearch" || it == "TabWatchlist" })

        tracker.sender = AnalyticsBeaconSender()

        // Setting the sender posts the queued events in the order they were logged. The Tab filter
        // keeps only these two events, dropping other posts.
        assertEquals(listOf("TabSearch", "TabWatchlist"), trackedNames().filter { it.startsWith("Tab") })
        assertTrue(tracker.pendingEvents.isEmpty())
    }
}
