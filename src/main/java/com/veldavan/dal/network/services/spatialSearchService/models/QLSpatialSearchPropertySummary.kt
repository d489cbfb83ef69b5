/*
 * Holds one property returned by a spatial search, with each field carrying both QLProperty and
 * JsonProperty annotations. Only addressId has no default, so every caller must pass it
 * explicitly, even as null, while all other fields default to null. The one derived value,
 * isOnMarket, reads the listing status nested inside mlsState.
 */
package com.veldavan.dal.network.services.spatialSearchService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty
import com.veldavan.dal.network.services.propertyService.enums.ListingStatus
import com.veldavan.dal.network.services.propertyService.enums.PropertyType
import com.veldavan.dal.network.services.propertyService.models.AVM
import com.veldavan.dal.network.services.propertyService.models.Bathrooms
import com.veldavan.dal.network.services.propertyService.models.GeoLocation
import com.veldavan.dal.network.services.spatialSearchService.enums.MlsState
import java.util.Date

/**
 * Keep stops code shrinking from removing or renaming the class, whose property names Jackson
 * matches against JSON keys.
 */
@Keep
data class QLSpatialSearchPropertySummary(
    @QLProperty @JsonProperty val addressId: Long?,
    @QLProperty @JsonProperty val avm: AVM? = null,
    @QLProperty @JsonProperty val sqft: String? = null,
    @QLProperty @JsonProperty val baths: Bathrooms? = null,
    @QLProperty @JsonProperty val beds: Int? = null,
    @QLProperty @JsonProperty val blockId: String? = null,
    @QLProperty @JsonProperty val buildingId: Long? = null,
    @QLProperty @JsonProperty val geoLocation: GeoLocation? = null,
    @QLProperty @JsonProperty val listPrice: Int? = null,
    @QLProperty @JsonProperty val listDate: Date? = null,
    @QLProperty @JsonProperty val mlsState: MlsState? = null,
    @QLProperty @JsonProperty val propertyType: PropertyType? = null,
    @QLProperty @JsonProperty val rentalAvm: AVM? = null,
    @QLProperty @JsonProperty val rentalYield: Float? = null,
    @QLProperty @JsonProperty val salePrice: Float? = null,
    @QLProperty @JsonProperty val saleDate: Date? = null,
    @QLProperty @JsonProperty val yearBuilt: Int? = null,
): QLModel {
    /**
     * True only for ACTIVE, CONTINGENT or PENDING; any other status, or a null mlsState or
     * listingStatus, falls to false through the elvis default.
     */
    val isOnMarket: Boolean
        get() {
            return mlsState?.listingStatus?.let {
                ListingStatus.ACTIVE == it
                        || ListingStatus.CONTINGENT == it
                        || ListingStatus.PENDING == it
            } ?: false
        }
}
