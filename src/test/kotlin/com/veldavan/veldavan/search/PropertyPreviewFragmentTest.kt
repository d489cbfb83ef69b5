/*
 * Nests a PropertyPreviewFragment two levels below a plain search fragment and drives the
 * PropertyPreviewViewModel scoped to that search fragment. It then reads the shown address ids
 * from the preview's adapter and the display count from the app's SharedPreferences. The local
 * server answers every request with a 404.
 */
package com.veldavan.veldavan.search

import android.content.SharedPreferences
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.map.PropertyPreviewAdapter
import app.testing.AppAgainstLocalServer
import com.veldavan.dal.network.services.propertyService.models.Address
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchPropertySummary
import com.veldavan.veldavan.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The preview card's list under the search map: PropertyPreviewFragment sits in the map fragment, which sits in
 * the search screen whose PropertyPreviewViewModel the map's marker taps feed.
 */
class PropertyPreviewFragmentTest : AppAgainstLocalServer() {

    override fun respond(request: Sent): String? = null

    /**
     * Builds a search result whose address and summary share the same id, so the adapter's
     * addressId equals the id passed in.
     */
    private fun home(id: Long) = QLSpatialSearchDetail(Address(hcAddressId = id, slug = "home-$id"), QLSpatialSearchPropertySummary(addressId = id))

    @Test
    fun aTappedHomeIsShownOnceEachShowingIsCountedAndAClearedSelectionEmptiesTheCard() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val search = Fragment()
        val map = Fragment()
        val preview = PropertyPreviewFragment()
        activity.supportFragmentManager.beginTransaction().add(search, "search").commitNow()
        search.childFragmentManager.beginTransaction().add(map, "map").commitNow()
        // commitNow on each level attaches each fragment before a child is added to its
        // childFragmentManager, and leaves the preview's view created for the lookup below.
        map.childFragmentManager.beginTransaction().add(preview, "preview").commitNow()
        // The view model is fetched with the search fragment as its owner, so the test shares the
        // instance that the preview, two levels down, is expected to use.
        val selection = ViewModelProvider(search).get(PropertyPreviewViewModel::class.java)
        val adapter = preview.requireView().findViewById<RecyclerView>(R.id.propertyPreviewRecyclerView).adapter as PropertyPreviewAdapter
        // Reads the adapter's items afresh on each call, so every assertion sees the current list.
        fun shown() = adapter.items.map { it.addressId }

        selection.selectProperty(home(42))
        // Selecting 42 a second time keeps the list at one entry but still raises the stored count
        // to 2.
        selection.selectProperty(home(42))
        assertEquals("the same home is not added twice", listOf(42L), shown())
        assertEquals("each showing counts towards the value tutorial", 2L,
            koin.get<SharedPreferences>().getLong("propertyPreviewDisplays", 0))

        selection.selectAddressId(43)
        // Idling the main looper lets the posted work from selectAddressId run before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("an address picked in a search is scrolled in after the shown home", 43L, shown().last())
        assertEquals(true, preview.autoScrolling)

        selection.clearSelection()
        // Clearing the selection leaves the adapter with no items.
        assertEquals(emptyList<Long>(), shown())
    }
}
