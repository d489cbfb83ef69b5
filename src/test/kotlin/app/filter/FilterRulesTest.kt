/*
 * Runs the real application under Robolectric with every Rx scheduler forced to trampoline, so all
 * work finishes inside the call that starts it. Koin's spatial search binding is then replaced
 * with a stub that records each lookup and fails. The tests cover the price picker wheels, a round
 * trip from a filter set to saved-search parameters and back, and the variables the map search
 * sends.
 */
package app.filter

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import app.filter.cache.FilterRepository
import app.filter.picker.MinMaxPickerViewFactory
import app.filter.selection.FilterSelection
import app.filter.ui2.SearchFilterViewModel
import app.savedsearches.SavedSearchListener
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.veldavan.dal.network.services.bootstrap.BootstrapService
import com.veldavan.dal.network.services.bootstrap.models.FilterApiSchema
import com.veldavan.dal.network.services.graphQL.QLResponse
import com.veldavan.dal.network.services.spatialSearchService.contracts.SpatialSearchContract
import com.veldavan.dal.network.services.spatialSearchService.models.QLPropertySpatialSearchLookup
import com.veldavan.veldavan.MainApplication
import com.veldavan.veldavan.R
import com.weigan.loopview.LoopView
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/** The filter rules as the app joins them: bundled bootstrap, pickers, filter repository and the map search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class FilterRulesTest {

    private val app = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * Filled by the stub in call order, so the last entry is the most recent search.
     */
    private val lookups = mutableListOf<QLPropertySpatialSearchLookup>()

    @Before
    fun startAsADevice() {
        // Trampoline runs each task on the calling thread, so results are ready as soon as a call
        // returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        ShadowBuild.setFingerprint("google/sdk_gphone64/emu64:15/AP3A/1:user/release-keys")
        // onCreate starts Koin, so the module loaded after it, marked override, replaces the app's
        // own search binding.
        app.onCreate()
        loadKoinModules(module(override = true) {
            single<SpatialSearchContract> {
                object : SpatialSearchContract {
                    override fun spatialSearch(lookup: QLPropertySpatialSearchLookup): Single<QLResponse> {
                        lookups += lookup
                        // The search always fails, so the tests look only at the lookup that was
                        // sent, never at results.
                        return Single.error(Throwable("offline"))
                    }
                }
            }
        })
    }

    @After
    fun stop() {
        // Stopping Koin lets the next test's onCreate start a fresh container. The Rx resets
        // restore the default schedulers.
        stopKoin().also { io.sentry.Sentry.close() }
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * This is a getter, so it resolves from the current Koin context each time, because the
     * context is rebuilt for every test.
     */
    private val filters get() = KoinContextHandler.get().get<FilterRepository>()
    /**
     * The !! fails the test if the bootstrap has no filter with that id.
     */
    private fun selection(id: String) = FilterSelection(KoinContextHandler.get().get<BootstrapService>().getFilterDef(id)!!)

    /** A finger drag on the wheel that moves the selection by [rows] and lets go. */
    private fun LoopView.spin(rows: Int) {
        // Takes a row as 32 dp in pixels. At density 1, spin(3) moves the finger up 96 px.
        val rowHeight = resources.displayMetrics.density * 16f * 2f
        val t = SystemClock.uptimeMillis()
        onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 1000f, 0))
        // The up event comes 50 ms after the down event. Positive rows move the finger up the
        // screen and negative rows move it down.
        onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 1000f - rows * rowHeight, 0))
    }

    @Test
    fun priceRangePickerOffersOnlyMaximumsAboveTheMinimumAndNoMinClearsIt() {
        val price = selection("list_price")
        val messages = mutableListOf<String>()
        val view = MinMaxPickerViewFactory().createView(FrameLayout(app), price, object : SavedSearchListener {
            override fun onSearchSelected(savedSearch: FilterSelection) = Unit
            override fun onSearchRemoved(savedSearch: FilterSelection) = Unit
            override fun onMessage(message: String) { messages += message }
        })
        val minPicker = view.findViewById<LoopView>(R.id.minPicker)
        val maxPicker = view.findViewById<LoopView>(R.id.maxPicker)

        minPicker.spin(3) // No Min, $50,000, $100,000, $150,000
        maxPicker.spin(1) // the first maximum offered is the next price up
        // Selected values are kept as the plain price strings.
        assertEquals(listOf("150000", "200000"), price.selectedValues)
        assertEquals("$150,000 to $200,000", messages.last())

        // Spinning back three rows returns to No Min, which sets the minimum to null and keeps the
        // maximum.
        minPicker.spin(-3)
        assertEquals(listOf(null, "200000"), price.selectedValues)
        // Without a minimum, the message keeps only its upper half.
        assertEquals("to $200,000", messages.last())
    }

    @Test
    fun pickedValuesBecomeSavedSearchParametersAndReadBackTheSame() {
        // Beds gets a minimum with no upper bound.
        val set = filters.loadDefaultFilters()
            .withFilter(selection("list_price").apply { setRange("$200,000", "$500,000") })
            .withFilter(selection("beds").apply { setRange("3", null) })

        val params = filters.toApiParams(set, FilterApiSchema.Type.SavedSearch)

        // The defaults add the ACTIVE listing status. Prices are parsed from "$200,000" into
        // integers, and the missing beds maximum adds no key.
        assertEquals(mapOf("listing_status" to listOf("ACTIVE"), "min_price" to 200000, "max_price" to 500000,
            "min_beds" to 3), params)
        // Parsing the parameters must give back an equal set, so no filter is lost or changed in
        // the round trip.
        assertEquals(set, filters.parseFilters(params))
    }

    @Test
    fun mapSearchSendsThePickedFiltersWithEveryPropertyTypeByDefault() {
        val viewModel = SearchFilterViewModel()
        // The region's bounds run from (40.0, −105.0) to (40.1, −104.9). The bbox sent below holds
        // those corners as floats.
        viewModel.currentRegionSupplier = {
            val bounds = LatLngBounds(LatLng(40.0, -105.0), LatLng(40.1, -104.9))
            VisibleRegion(bounds.southwest, LatLng(40.0, -104.9), LatLng(40.1, -105.0), bounds.northeast, bounds)
        }

        // Updating the filter set starts a search, and the trampoline schedulers make it complete
        // before the next line.
        viewModel.updateFilterSet(filters.loadDefaultFilters().withFilter(selection("list_price").apply { setRange("$300,000", null) }))

        val variables = lookups.last().variables()
        assertEquals(listOf("ACTIVE"), variables["listingStatus"])
        assertEquals(listOf("SINGLE_FAMILY_DETACHED", "SINGLE_FAMILY_ATTACHED", "CONDO", "MULTI_FAMILY",
            "MANUFACTURED_HOME", "VACANT_LOT"), variables["propertyType"])
        assertEquals(300000, variables["minPrice"])
        // A filter with no maximum leaves the key out rather than sending null.
        assertTrue("maxPrice" !in variables)
        assertEquals(mapOf("swLat" to 40.0f, "swLng" to -105.0f, "neLat" to 40.1f, "neLng" to -104.9f),
            (variables["id"] as Map<*, *>)["bbox"])
        // every variable the app sends is declared by the query the bootstrap gives for the search
        variables.keys.forEach { assertTrue(it, lookups.last().functionSignature.contains("\$$it:")) }
    }
}
