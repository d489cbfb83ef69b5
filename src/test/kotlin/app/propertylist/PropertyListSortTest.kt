/*
 * Checks the list's sort orders by pushing search results into MapPropertiesViewModel and reading
 * the order that filteredProperties emits. The test runs under Robolectric with MainApplication
 * started by hand in @Before, after the Rx schedulers are swapped for trampoline. @After stops
 * Koin, closes Sentry and resets the Rx hooks, so the next test's onCreate starts from scratch.
 */
package app.propertylist

import com.veldavan.dal.network.services.propertyService.models.AVM
import com.veldavan.dal.network.services.propertyService.models.Address
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchPropertySummary
import com.veldavan.veldavan.MainApplication
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/** The list view's sort orders, through the view model the list shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PropertyListSortTest {

    private val app = RuntimeEnvironment.getApplication() as MainApplication

    @Before
    fun startAsADevice() {
        // Trampoline runs the work on the calling thread, so emissions are finished before
        // blockingFirst returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Build.FINGERPRINT reads as this device-style value from this point on, before the app
        // starts.
        ShadowBuild.setFingerprint("google/sdk_gphone64/emu64:15/AP3A/1:user/release-keys")
        // Starts the app only after the scheduler hooks and the fingerprint are in place.
        app.onCreate()
    }

    @After
    fun stop() {
        // Stopping Koin lets the next test's onCreate start it again.
        stopKoin().also { io.sentry.Sentry.close() }
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * A null list price or value leaves that field empty; a null value leaves avm null.
     */
    private fun home(id: Long, listPrice: Int?, value: Int?) = QLSpatialSearchDetail(
        Address(hcAddressId = id, slug = "home-$id"),
        QLSpatialSearchPropertySummary(addressId = id, listPrice = listPrice,
            avm = value?.let { AVM(null, null, it, null, null) })
    )

    @Test
    fun listPriceHighToLowAndValueLowToHighPutHomesWithoutThatPriceLast() {
        val viewModel = MapPropertiesViewModel()
        viewModel.propertiesSubject.onNext(listOf(
            home(1, 300_000, 350_000), home(2, null, 200_000), home(3, 500_000, null), home(4, 100_000, 90_000)
        ))
        // Takes the list as filtered and sorted at this moment.
        fun shownIds() = viewModel.filteredProperties.blockingFirst().map { it.address.hcAddressId }

        // the "High to Low" tab
        viewModel.sortAscending = true
        // With the flag set to true, list price sorts high to low: 500,000 (3), then 300,000 (1),
        // then 100,000 (4), and home 2, which has no list price, goes last.
        viewModel.sortSubject.onNext(SortOption.LIST_PRICE)
        assertEquals(listOf(3L, 1L, 4L, 2L), shownIds())

        // the "Low to High" tab on the value sort
        viewModel.sortAscending = false
        // With the flag set to false, value sorts low to high: 90,000 (4), then 200,000 (2), then
        // 350,000 (1), and home 3, which has no value, goes last.
        viewModel.sortSubject.onNext(SortOption.VALUE)
        assertEquals(listOf(4L, 2L, 1L, 3L), shownIds())
    }
}
