/*
 * Checks the building preview against a local server whose GraphQL property lookups are answered
 * from fullDetails. The rows come from PropertyDetailsPresenter streams, the building's labels
 * from MelbeVioViewModel.present, and the row kinds from MelbevioPreviewAdapter. Each presenter
 * takes most of its fields from the search result it is given. Its square footage and photo,
 * however, arrive only after the lookup for that unit's address id. Ids absent from fullDetails
 * get a lookup error, which stands for a property the graph can't find.
 */
package app.melbevio.preview.adapter

import android.widget.FrameLayout
import android.widget.TextView
import app.melbevio.preview.adapter.PropertyDetailsPresenter.MapImageType
import app.melbevio.preview.adapter.PropertyDetailsPresenter.MapImageUrl
import app.testing.AppAgainstLocalServer
import com.veldavan.dal.network.services.propertyService.enums.PropertyType
import com.veldavan.dal.network.services.propertyService.models.AVM
import com.veldavan.dal.network.services.propertyService.models.Address
import com.veldavan.dal.network.services.propertyService.models.Bathrooms
import com.veldavan.dal.network.services.spatialSearchService.enums.MlsState
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchPropertySummary
import com.veldavan.veldavan.R
import io.reactivex.Observable
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The multi-unit building preview: the rows built from a building's units, and the building's address labels. */
class BuildingPreviewTest : AppAgainstLocalServer() {

    /** Full details of each unit the property graph knows, by address id. */
    private val fullDetails = mapOf(
        11L to """{"address":{"hcAddressId":11,"slug":"1-main-st-4b","streetAddress":"1 Main St","unit":"4B",
            |"city":"Oakland","state":"CA","zipcode":"94601"},"livingSpace":{"livingArea":1200},
            |"bestPhotos":[{"representation":{"httpUrl":"https://photos.example/4b.jpg"}}]}""".trimMargin()
    )

    /**
     * Answers only /graphql. The address id is read from variables.id; optLong yields 0 when it is
     * missing, which matches no entry and so gets the error body.
     */
    override fun respond(request: Sent): String? {
        if (request.path != "/graphql") return null
        val id = JSONObject(request.body).getJSONObject("variables").getJSONObject("id").optLong("addressId")
        return fullDetails[id]?.let { propertyLookup(it) }
            ?: """{"data":{"propertyLookup":null},"errors":[{"message":"No property found"}]}"""
    }

    /**
     * The id serves as both address and summary id. The AVM is always 510,000, so priceStream (the
     * estimate) and listPriceStream (the listing) can be told apart. The listing state defaults to
     * ACTIVE.
     */
    private fun unit(id: Long, unit: String?, listPrice: Int?, state: MlsState? = MlsState.ACTIVE) = QLSpatialSearchDetail(
        Address(id, "1-main-st-$unit", streetAddress = "1 Main St", unit = unit, city = "Oakland", state = "CA", zipcode = "94601"),
        QLSpatialSearchPropertySummary(id, avm = AVM(null, null, 510000, null, null), baths = Bathrooms(1.5f), beds = 2,
            listPrice = listPrice, mlsState = state, propertyType = PropertyType.CONDO)
    )

    /**
     * The two callbacks do nothing; these tests only read streams.
     */
    private fun presenter(detail: QLSpatialSearchDetail) = PropertyDetailsPresenter(detail, {}, {}, app)

    /**
     * Blocks until the first item, so streams that depend on the lookup wait for the local
     * server's answer.
     */
    private fun <T> Observable<T>.now(): T = blockingFirst()

    @Test
    fun aUnitsRowShowsItsListingAndThenItsFullDetails() {
        val row = presenter(unit(11, "4B", 500000))

        assertEquals("4B", row.unitStream.now())
        // The street and the unit are joined with ". ", giving "1 Main St. 4B".
        assertEquals("1 Main St. 4B", row.streetAddressStream.now())
        assertEquals("Oakland, CA 94601", row.addressTextStream.now())
        assertEquals("2 Bed", row.bedsStream.now())
        assertEquals("1.5 Bath", row.bathsStream.now())
        assertEquals("$500,000", row.listPriceStream.now())
        // Shows the AVM of 510,000, not the 500,000 list price.
        assertEquals("$510,000", row.priceStream.now())
        assertEquals("Condo", row.propertyTypeStream.now())
        assertEquals(app.getString(R.string.status_on_market), row.listingStatusStream.now())
        assertTrue(row.isActive)
        // the looked-up full details bring the living area and the listing photo
        assertEquals("1,200 sq. ft.", row.sqftStream.now())
        assertEquals(MapImageUrl(MapImageType.MLS, "https://photos.example/4b.jpg", null), row.mapImageUrlStream.now())
    }

    @Test
    fun aUnitWithoutSummaryOrListingShowsPlaceholdersAndNoActiveListing() {
        // With a null summary, beds and baths fall back to "-", and the prices fall back to empty
        // or the unavailable text.
        val bare = presenter(QLSpatialSearchDetail(Address(12, "1-main-st"), null))
        assertEquals("- Bed", bare.bedsStream.now())
        assertEquals("- Bath", bare.bathsStream.now())
        assertEquals("", bare.listPriceStream.now())
        assertEquals(app.getString(R.string.property_details_unavailable_price), bare.priceStream.now())
        assertEquals("", bare.propertyTypeStream.now())
        assertEquals("- sq. ft.", bare.sqftStream.now()) // its details can't be looked up
        assertFalse(bare.isActive)

        assertFalse(presenter(unit(13, "5C", 450000, MlsState.EXPIRED)).isActive)
        assertFalse(presenter(unit(14, "5D", 450000, MlsState.WITHDRAWN)).isActive)
        // PENDING counts as active, as ACTIVE does; EXPIRED and WITHDRAWN do not.
        assertTrue(presenter(unit(15, "5E", 450000, MlsState.PENDING)).isActive)
    }

    @Test
    fun presentingABuildingListsItsUnitsCheapestFirstUnderItsAddress() {
        val viewModel = MelbeVioViewModel()
        // The units are given in the order 700,000 then 500,000, so the cheapest-first ordering is
        // visible.
        val building = PreviewSource.PreviewById(7, listOf(unit(12, "7A", 700000), unit(11, "4B", 500000)))

        viewModel.present(building)

        assertEquals(building, viewModel.previewState.value!!.presentedBuilding)
        assertEquals(listOf(11L, 12L), building.sortedProperties.map { it.address.id })
        // The title shows the building rather than a unit, and the street label carries no unit.
        assertEquals("Multiple Units", viewModel.titleLabel.value)
        assertEquals("1 Main St", viewModel.streetLabel.value)
        assertEquals("Oakland, CA 94601", viewModel.subtitleLabel.value)
    }

    @Test
    fun aBuildingWhoseUnitCantBeLookedUpTakesTheAddressOfItsSearchResult() {
        val viewModel = MelbeVioViewModel()
        // Id 20 isn't in fullDetails, so the lookup fails and the labels come from this Address.
        // It has no zipcode, hence "Berkeley, CA".
        val detail = QLSpatialSearchDetail(Address(20, "2-oak-ave", streetAddress = "2 Oak Ave", city = "Berkeley", state = "CA"), null)

        viewModel.present(PreviewSource.PreviewByCoordinate(ComparableCoordinate(37.8, -122.2), listOf(detail)))

        assertEquals("2 Oak Ave", viewModel.streetLabel.value)
        assertEquals("Berkeley, CA", viewModel.subtitleLabel.value)
    }

    @Test
    fun unitsOfABuildingGetUnitRowsAndUnitsAtOneSpotGetAddressRows() {
        val parent = FrameLayout(app)
        val units = listOf(unit(11, "4B", 500000), unit(12, "7A", 700000))
        var shown: PreviewSource = PreviewSource.PreviewById(7, units)
        // The view state is read through a lambda, so reassigning `shown` changes the rows without
        // building a new adapter.
        val adapter = MelbevioPreviewAdapter({ MelbevioPreviewViewState(shown) }, { presenter(it) })

        assertEquals(2, adapter.itemCount)
        // View type 0 is passed in both cases; the holder's kind follows the source on show, with
        // PreviewById giving unit rows and PreviewByCoordinate giving address rows.
        val unitRow = adapter.onCreateViewHolder(parent, 0)
        // Position 1 is the 7A unit, at 700,000.
        adapter.onBindViewHolder(unitRow, 1)
        assertTrue(unitRow is UnitViewHolder)
        assertEquals("7A", unitRow.view.findViewById<TextView>(R.id.unitLabel).text.toString())
        assertEquals("$700,000", unitRow.view.findViewById<TextView>(R.id.priceLabel).text.toString())

        shown = PreviewSource.PreviewByCoordinate(ComparableCoordinate(37.8, -122.2), units)
        val addressRow = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(addressRow, 0)
        assertTrue(addressRow is AbstractPropertyViewHolder)
        assertEquals("1 Main St. 4B", addressRow.view.findViewById<TextView>(R.id.addressLineOneLabel).text.toString())
    }
}
