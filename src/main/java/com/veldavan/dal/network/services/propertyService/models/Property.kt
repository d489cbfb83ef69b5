/*
 * Describes one property record, with every field nullable and defaulting to null except the
 * required address. Each constructor parameter is marked with @JsonProperty for Jackson mapping
 * and with @QLProperty, and the class implements QLModel. Some fields carry extra QL parameters:
 * descending order on transfers, a limit of 5 and minimum score of 85 on comps and nearbyListings,
 * include-active on comps only, and MLS photo order on bestPhotos. The one computed member,
 * isOnMarket, is read from latestListing rather than stored.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLIncludeActive
import com.veldavan.dal.network.services.graphQL.QLLimit
import com.veldavan.dal.network.services.graphQL.QLMinimumScore
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLOrder
import com.veldavan.dal.network.services.graphQL.QLPhotosOrderBy
import com.veldavan.dal.network.services.graphQL.QLProperty
import com.veldavan.dal.network.services.propertyService.enums.PropertyType
import java.util.Date

@Keep
data class Property(
    @JsonProperty @QLProperty val address: Address,
    @JsonProperty @QLProperty val buildingId: Long? = null,
    @JsonProperty @QLProperty val geoLocation: GeoLocation? = null,
    @JsonProperty @QLProperty val county: County? = null,
    @JsonProperty @QLProperty val block: Block? = null,
    @JsonProperty @QLProperty val avm: AVM? = null,
    @JsonProperty @QLProperty val avmFactors: List<AvmFactor>? = null,
    @JsonProperty @QLProperty val rentalAvm: AVM? = null,
    @JsonProperty @QLProperty val association: Association? = null,
    @JsonProperty @QLProperty val latestAssessment: Assessment? = null,
    @JsonProperty @QLProperty val latestListing: Listing? = null,
    @JsonProperty @QLProperty val mls: MLS? = null,
    @JsonProperty @QLProperty val parcel: Parcel? = null,
    @JsonProperty @QLProperty val zip: Zip? = null,
    @JsonProperty @QLProperty val livingSpace: LivingSpace? = null,
    @JsonProperty
    @QLOrder(order = QLOrder.Order.DESCENDING)
    @QLProperty val transfers: List<Transfer>? = null,
    @JsonProperty @QLProperty val structure: Structure? = null,
    @JsonProperty @QLProperty val schools: List<PropertySchool>? = null,
    @JsonProperty @QLProperty val schoolsSummary: String? = null,
    @JsonProperty @QLProperty val site: Site? = null,
    @JsonProperty @QLProperty val propertyType: PropertyType? = null,
    @JsonProperty @QLProperty val rentalYield: Float? = null,
    @JsonProperty @QLProperty val listDate: Date? = null,
    @JsonProperty @QLProperty val listPrice: Int? = null,
    @JsonProperty @QLProperty val saleDate: Date? = null,
    @JsonProperty @QLProperty val salePrice: Int? = null,
    @JsonProperty
    @QLIncludeActive
    @QLLimit(limit = 5)
    @QLMinimumScore(score = 85)
    @QLProperty val comps: List<Comp>? = null,
    @JsonProperty
    @QLLimit(limit = 5)
    @QLMinimumScore(score = 85)
    @QLProperty val nearbyListings: List<Comp>? = null,
    @JsonProperty
    @QLPhotosOrderBy(orderBy = QLPhotosOrderBy.OrderBy.MLS)
    @QLProperty val bestPhotos: List<Photo>? = null,
    @JsonProperty @QLProperty val regressions: List<Regression>? = null
) : QLModel {

    // Listing statuses at ordinals 0, 3 and 4 count as on the market
    val isOnMarket: Boolean
        get() = when (latestListing?.status?.ordinal) {
            // A missing listing or status makes the ordinal null, so the check falls through to
            // false. Ordinals follow the enum's declaration order, so reordering its constants
            // silently changes this result.
            0, 3, 4 -> true
            else -> false
        }
}
