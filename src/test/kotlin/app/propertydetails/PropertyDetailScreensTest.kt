/*
 * Checks the summaries of the detail-page cards and the screens they open, against a local server
 * that answers each GraphQL propertyLookup from the homes map. Each test first registers its homes
 * with home(). It then reads them through CachedPropertyRepository, the screens' view models, or
 * screens hosted in a bare FragmentActivity. rows() and bold() turn lists and styled summaries
 * into plain strings so that whole results can be compared at once.
 */
package app.propertydetails

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.comparable.ComparablePropertiesPresenter
import app.comparable.ComparablePropertiesViewModel
import app.databinding2.PropertySalesHistoryDetailsBindingImpl
import app.databinding2.YieldEstimateBinding
import app.property.lookup.CachedPropertyRepository
import app.property.schools.SchoolsViewModel
import app.propertydetails.rental.RentalAvmFragmentViewModel
import app.propertydetails.rental.RentalEstimate
import app.propertydetails.sales.SalesHistory
import app.propertydetails.sales.SalesHistoryFragment
import app.testing.AppAgainstLocalServer
import com.veldavan.veldavan.R
import com.veldavan.veldavan.propertyDetails.activitiesAndShopping.ActivitiesDetailActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The rules of the screens a detail-page card opens (comparable homes, sales history, rental estimate, schools) and of
 * the cards' summaries, for homes the property graph describes. The screens' layouts are data-binding ones: where a
 * screen's own code fills its view, its binding is built on the layout as the binding mapper would build it.
 */
class PropertyDetailScreensTest : AppAgainstLocalServer() {

    /**
     * Address id to the fields of that home's lookup answer. Ids that are not registered get null
     * from respond.
     */
    private val homes = mutableMapOf<Long, String>()

    private fun home(id: Long, json: String) {
        // Every home gets an address with its id and a slug built from it, ahead of the test's own
        // fields. For example, home(50, avm) gives
        // {"address":{"hcAddressId":50,"slug":"50-main-st-oakland-ca"},"avm":...}.
        homes[id] = """{"address":{"hcAddressId":$id,"slug":"$id-main-st-oakland-ca"},$json}"""
    }

    override fun respond(request: Sent): String? {
        // Only GraphQL requests whose body mentions propertyLookup are answered here. Every other
        // request falls through with null.
        if (request.path != "/graphql" || "propertyLookup" !in request.body) return null
        // optLong gives 0 when addressId is missing. No test registers 0, so such a lookup is
        // answered with null.
        val id = JSONObject(request.body).getJSONObject("variables").getJSONObject("id").optLong("addressId")
        return homes[id]?.let { propertyLookup(it) }
    }

    /**
     * Blocks until the repository's Single resolves, so the card gets a fully loaded property.
     */
    private fun property(id: Long) = koin.get<CachedPropertyRepository>().findById(id).blockingGet()

    /**
     * A comp entry carries only an address id; the tests register a separate home under each such
     * id.
     */
    private fun comp(id: Long) = """{"address":{"id":$id}}"""

    @Test
    fun compsWithNoValueAreDroppedAndTheRestRangeFromTheLowestToTheHighestValue() {
        // Comp 51 has no avm, so the card's range spans only 450,000 (52) to 725,000 (53). The
        // count and the screen's list still include all four comps.
        home(42, """"comps":[${comp(50)},${comp(51)},${comp(52)},${comp(53)}]""")
        home(50, """"avm":{"priceMean":600000}""")
        home(51, """"county":{"name":"Alameda"}""")
        home(52, """"avm":{"priceMean":450000}""")
        home(53, """"avm":{"priceMean":725000}""")
        home(60, """"comps":[]""")

        val card = ComparablePropertiesPresenter()
        card.setProperty(property(42))
        assertEquals("4 Comparable Properties\nRanging from $450,000 to $725,000", card.getSummary().toString())

        val screen = ComparablePropertiesViewModel(42)
        assertEquals(listOf(50L, 51L, 52L, 53L), screen.comps.blockingFirst().map { it.address.id })
        // False once the comps have loaded. Home 60, whose comps list is empty, is expected to
        // give true.
        assertEquals(false, screen.loadingState.blockingFirst())

        // a home with no comps: the card has no summary, the screen shows its error state
        card.setProperty(property(60))
        assertEquals(false, card.hasSummary())
        assertEquals(true, ComparablePropertiesViewModel(60).loadingState.blockingFirst())
    }

    /** The sales-history screen, hosted as its activity hosts it, filled by its own code. */
    private fun salesScreen(addressId: Long): PropertySalesHistoryDetailsBindingImpl {
        // A bare FragmentActivity, created only so the fragment has a host.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val screen = SalesHistoryFragment().apply { arguments = Bundle().apply { putLong("addressId", addressId) } }
        // The fragment is added without a container, so no view is created for it. commitNow
        // attaches it synchronously before its view is built by hand.
        activity.supportFragmentManager.beginTransaction().add(screen, "sales").commitNow()
        val view = LayoutInflater.from(activity).inflate(R.layout.fragment_property_sales_history_details, null)
        // The binding is built directly on the inflated layout, with a null component. It is
        // written into the fragment's private field by reflection before onViewCreated runs.
        val binding = PropertySalesHistoryDetailsBindingImpl(null, view)
        SalesHistoryFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.set(screen, binding)
        screen.onViewCreated(view, null)
        return binding
    }

    private fun RecyclerView.rows(): List<String> {
        // Throws if the screen never set an adapter.
        val adapter = adapter!!
        // Each position gets its own freshly created and bound holder. The row reads sold, school
        // score and date, joined by " | ", for example "Standard Sale | $400,000 | 6/01/2015".
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            listOf(R.id.txtSold, R.id.txtSchoolScore, R.id.txtDate)
                .joinToString(" | ") { holder.itemView.findViewById<TextView>(it).text.toString() }
        }
    }

    /**
     * Returns the text under each bold StyleSpan. The summary "$400,000 Sold - 06/01/2015" gives
     * [" Sold"].
     */
    private fun Spannable.bold() = getSpans(0, length, StyleSpan::class.java).filter { it.style == Typeface.BOLD }
        .map { substring(getSpanStart(it), getSpanEnd(it)) }

    @Test
    fun salesHistoryHidesOtherTransfersLabelsEachSaleByItsTypeAndSummarisesTheLastPurchase() {
        // The OTHER transfer (price 10) is hidden. FORECLOSURE shows as Distressed Sale, and its
        // null price as "Price unavailable". The card summarises the PURCHASE at $400,000.
        home(42, """"transfers":[
            {"transferDate":"2019-03-15","transferPrice":null,"eventType":"FORECLOSURE"},
            {"transferDate":"2017-01-10","transferPrice":10,"eventType":"OTHER"},
            {"transferDate":"2015-06-01","transferPrice":400000,"eventType":"PURCHASE"}]""")
        // Home 60 has only a non-sale transfer, so it leaves both the screen and the card with
        // nothing to show.
        home(60, """"transfers":[{"transferDate":"2017-01-10","transferPrice":10,"eventType":"OTHER"}]""")

        val history = salesScreen(42)
        assertEquals(View.VISIBLE, history.salesRecyclerView.visibility)
        assertEquals(View.GONE, history.txtError.visibility)
        assertEquals(
            listOf("Distressed Sale | Price unavailable | 3/15/2019", "Standard Sale | $400,000 | 6/01/2015"),
            history.salesRecyclerView.rows()
        )
        val card = SalesHistory()
        card.setProperty(property(42))
        assertEquals("$400,000 Sold - 06/01/2015", card.getSummary().toString())
        assertEquals(listOf(" Sold"), card.getSummary().bold())

        // only transfers that are not sales: the screen's error state, and no summary on the card
        val none = salesScreen(60)
        assertEquals(View.GONE, none.salesRecyclerView.visibility)
        assertEquals(View.VISIBLE, none.txtError.visibility)
        assertEquals(app.getString(R.string.error_generic), none.txtError.text.toString())
        card.setProperty(property(60))
        assertEquals(false, card.hasSummary())
        assertEquals(app.getString(R.string.no_data), card.getSummary().toString())
    }

    /** The rental-estimate screen's texts as its binding shows them: estimate, range, and yield. */
    private fun rentalScreen(addressId: Long): List<String> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // setViewModel followed by executePendingBindings applies the bound expressions
        // synchronously. Without that call the texts would still be unset when read.
        val binding = YieldEstimateBinding(null, LayoutInflater.from(activity).inflate(R.layout.fragment_property_rental_avm_details, null))
        binding.setViewModel(RentalAvmFragmentViewModel(addressId))
        binding.executePendingBindings()
        // The root layout is hidden when there is no estimate. In that case only the note text is
        // reported, with a "no estimate" marker.
        return if (binding.rootLayout.visibility == View.VISIBLE)
            listOf(binding.priceText, binding.addressText, binding.titleText, binding.noteText).map { it.text.toString() }
        else listOf("no estimate", binding.noteText.text.toString())
    }

    @Test
    fun theRentalEstimateIsShownPerMonthWithAYieldOfTwelveMonthsRentOverTheValue() {
        home(42, """"avm":{"priceMean":300000},"rentalAvm":{"priceMean":1234,"priceLower":1100,"priceUpper":1400}""")
        // Home 43 has a rental estimate but no value, so the yield is "--%". Home 60 has a value
        // but no rental estimate, so the root layout is hidden.
        home(43, """"rentalAvm":{"priceMean":1234,"priceLower":1100,"priceUpper":1400}""")
        home(60, """"avm":{"priceMean":300000}""")

        // 12 x 1,234 / 300,000 = 4.936%
        assertEquals(listOf("$1,234/mo", "$1,100/mo", "$1,400/mo", "4.94%"), rentalScreen(42))
        assertEquals(listOf("$1,234/mo", "$1,100/mo", "$1,400/mo", "--%"), rentalScreen(43))
        assertEquals(listOf("no estimate", "--%"), rentalScreen(60))

        val card = RentalEstimate()
        card.setProperty(property(42))
        assertEquals(true to "$1,234/month", card.hasSummary() to card.getSummary().toString())
        card.setProperty(property(60))
        assertEquals(false to app.getString(R.string.no_data), card.hasSummary() to card.getSummary().toString())
    }

    @Test
    fun schoolsAreListedByLevelNearestFirstAndALevelWithNoSchoolShowsTheErrorState() {
        home(42, """"schools":[
            {"name":"Far Elementary","levels":["ELEMENTARY"],"distanceMiles":1.2,"score":0.8},
            {"name":"Oak K-8","levels":["ELEMENTARY","MIDDLE"],"distanceMiles":0.8,"score":0.6},
            {"name":"Near Elementary","levels":["ELEMENTARY"],"distanceMiles":0.4,"score":0.7}]""")
        val schools = SchoolsViewModel(42)
        // Subscribing before any selection also records the initial empty list and false.
        val shown = schools.visibleSchools.test()
        val error = schools.hasErrorObservable.test()

        schools.selectSchoolLevel(0)
        schools.selectSchoolLevel(1)
        // Level 0 lists the three elementary schools nearest first (0.4, 0.8, 1.2 miles). Level 1
        // lists only Oak K-8. Level 2, which no school lists, is empty and sets the error flag.
        schools.selectSchoolLevel(2)

        assertEquals(
            listOf(emptyList(), listOf("Near Elementary", "Oak K-8", "Far Elementary"), listOf("Oak K-8"), emptyList()),
            shown.values().map { level -> level.map { it.name } }
        )
        assertEquals(listOf(false, false, false, true), error.values())
    }

    @Test
    fun theActivitiesScreenShowsItsNoDataViewWhenTheBusinessSearchFails() {
        home(42, """"geoLocation":{"latitude":37.8,"longitude":-122.27}""")
        // the server answers the business search with a 404
        val activity = Robolectric.buildActivity(ActivitiesDetailActivity::class.java, Intent().putExtra("addressId", 42L)).create().start().resume().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_data_view).visibility)
    }
}
