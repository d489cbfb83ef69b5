/*
 * Checks the search list's header row. The adapter inserts, changes or removes a row at position 0
 * as its message comes and goes, and scrolls to the top when a message appears or changes. Loading
 * and limited MLS coverage override or fill in the map's message, and StateMessageMapper turns
 * each PropertyTypeState into the text the list shows. JUnit builds a new instance for each test,
 * so every test starts with two homes, no header and an empty event log.
 */
package app.propertylist

import androidx.recyclerview.widget.RecyclerView
import app.propertylist.MapPropertiesViewModel.PropertyTypeState
import app.testing.AppAgainstLocalServer
import com.veldavan.dal.network.services.propertyService.models.Address
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchPropertySummary
import com.veldavan.veldavan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The search map list's header row: the message over the list, from the map's state, loading and MLS coverage. */
class PropertyListMessageTest : AppAgainstLocalServer() {

    /**
     * No request is answered, because these tests need no server data.
     */
    override fun respond(request: Sent): String? = null

    /**
     * A bare search result, with only an address and a summary keyed by the same id, is enough to
     * fill a home row.
     */
    private fun home(id: Long) = QLSpatialSearchDetail(Address(hcAddressId = id, slug = "home-$id"), QLSpatialSearchPropertySummary(addressId = id))

    /** The list's adapter with two homes, recording the row changes it announces and the scrolls it asks for. */
    private val adapter = PropertyListAdapter {}.apply { items = listOf(home(1), home(2)) }
    /**
     * Notifications are logged in order as short strings, so a test can compare the exact
     * sequence, such as "inserted 0" followed by "scrolled to 0".
     */
    private val events = mutableListOf<String>()

    init {
        // The payload form of onItemRangeChanged is overridden so that changes are logged whether
        // or not a payload is sent.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "removed $positionStart" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { events += "changed $positionStart" }
        })
        // The adapter asks its list to scroll through scrollAction, and here that request is
        // logged instead of performed.
        adapter.scrollAction = { events += "scrolled to $it" }
    }

    /**
     * Lists the view type at each position. The item count includes the header while a message
     * shows, so this returns three types with a message and two without.
     */
    private fun rows() = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }

    @Test
    fun theHeaderRowIsInsertedChangedAndRemovedAsTheMessageComesAndGoes() {
        // The first message on a header-less list inserts row 0 and then scrolls to it, so the
        // message is visible.
        adapter.updateMessage("Zoom in")
        assertEquals(listOf("inserted 0", "scrolled to 0"), events)
        assertEquals(listOf(0, 1, 1), rows()) // the header, then the homes

        events.clear()
        // New text updates row 0 in place instead of inserting another row.
        adapter.updateMessage("No results")
        // The same text sent again adds no second change and no second scroll, as the single pair
        // of expected events shows.
        adapter.updateMessage("No results")
        assertEquals(listOf("changed 0", "scrolled to 0"), events)

        events.clear()
        // Clearing the message removes the header, and no scroll follows.
        adapter.updateMessage(null)
        assertEquals(listOf("removed 0"), events)
        assertEquals(listOf(1, 1), rows())
    }

    @Test
    fun loadingAndThenLimitedCoverageAreShownWhileTheMapHasNoMessage() {
        // While loading, the loading text replaces whatever message the map sends.
        adapter.isLoading = true
        adapter.updateMessage("Zoom in")
        assertEquals("Loading...", adapter.message)

        adapter.isLoading = false
        adapter.hasLimitedMLS = true
        // With loading off and limited coverage on, a null map message is replaced by the coverage
        // notice.
        adapter.updateMessage(null)
        assertEquals("Limited MLS Coverage", adapter.message)
        // A real map message still takes priority over the coverage notice.
        adapter.updateMessage("No results")
        assertEquals("No results", adapter.message)
        // Three items: the header plus the two homes.
        assertEquals(3, adapter.itemCount)
    }

    @Test
    fun eachPropertyTypeStateHasItsMessageAndAllPropertiesNone() {
        val fragment = PropertyListFragment().apply { viewModel = MapPropertiesViewModel() }
        val mapper = StateMessageMapper(PropertyListFragment.MessageOwner(fragment))

        // Each expected text comes from the app's string resources, so the test follows their
        // current wording.
        assertEquals(app.getString(R.string.property_list_zoom), mapper.apply(PropertyTypeState.ZOOM_TOO_FAR).value)
        assertEquals(app.getString(R.string.property_list_no_results), mapper.apply(PropertyTypeState.NO_RESULTS).value)
        assertEquals(app.getString(R.string.property_list_all_clusters), mapper.apply(PropertyTypeState.ALL_CLUSTERS).value)
        assertEquals(app.getString(R.string.property_list_hetero), mapper.apply(PropertyTypeState.HETEROGENEOUS).value)
        // ALL_PROPERTIES maps to no message at all.
        assertNull(mapper.apply(PropertyTypeState.ALL_PROPERTIES).value)
    }
}
