/*
 * Checks PropertyDetailsFormatter.buildStatusLine. The line is a status name, then the price with
 * a dollar sign and thousands separators. A missing price reads Unavailable, and a missing status
 * gives an empty line even when a price is given.
 */
package app.listing.details

import com.veldavan.dal.network.services.propertyService.enums.ListingStatus
import org.junit.Assert.assertEquals
import org.junit.Test

class PropertyDetailsFormatterTest {

    @Test
    fun statusLineNamesTheListingStatusAndFormatsThePrice() {
        assertEquals("For Sale \$450,000", PropertyDetailsFormatter.buildStatusLine(ListingStatus.ACTIVE, 450_000))
        assertEquals("Pending \$1,250,000", PropertyDetailsFormatter.buildStatusLine(ListingStatus.PENDING, 1_250_000))
        assertEquals("Contingent \$99,000", PropertyDetailsFormatter.buildStatusLine(ListingStatus.CONTINGENT, 99_000))
    }

    @Test
    fun statusLineWithoutPriceSaysUnavailableAndWithoutStatusIsEmpty() {
        assertEquals("For Sale Unavailable", PropertyDetailsFormatter.buildStatusLine(ListingStatus.ACTIVE, null))
        assertEquals("", PropertyDetailsFormatter.buildStatusLine(null, 450_000))
    }
}
