/*
 * Gathers the listing state, list price, AVM mean and address id a property marker needs, from
 * either a spatial search detail or a full property.
 */
package app.map

import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail

data class PropertyMarkerData(
        val isOnMarket: Boolean?,
        val listPrice: Int?,
        val avmPrice: Int?,
        val addressId: Long
) {
    /**
     * A missing summary makes the three summary fields null, while the address id is read
     * directly.
     */
    constructor(details: QLSpatialSearchDetail) : this(
            details.summary?.isOnMarket,
            details.summary?.listPrice,
            details.summary?.avm?.priceMean,
            details.address.id
    )

    constructor(property: Property) : this(
            property.isOnMarket,
            property.latestListing?.price,
            property.avm?.priceMean,
            property.address.id
    )
}
