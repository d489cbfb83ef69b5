/*
 * Holds one home owner's property as a tree of nullable sub-models, tagged with Jackson and QL
 * annotations. Two price-index figures are drawn from the nested block and zip series, preferring
 * block data over zip data. Every derived flag reads only those series and the latest listing. The
 * nested Zip and Block types carry the raw series.
 */
package com.veldavan.dal.network.services.homeOwner.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLOrder
import com.veldavan.dal.network.services.graphQL.QLProperty
import com.veldavan.dal.network.services.graphQL.QLStartDate
import com.veldavan.dal.network.services.propertyService.models.AVM
import com.veldavan.dal.network.services.propertyService.models.Address
import com.veldavan.dal.network.services.propertyService.models.AvmFactor
import com.veldavan.dal.network.services.propertyService.models.GeoLocation
import com.veldavan.dal.network.services.propertyService.models.HpiElement
import com.veldavan.dal.network.services.propertyService.models.Listing
import com.veldavan.dal.network.services.propertyService.models.LivingSpace
import com.veldavan.dal.network.services.propertyService.models.Photo
import com.veldavan.dal.network.services.propertyService.models.Regression
import com.veldavan.dal.network.services.propertyService.models.Site
import com.veldavan.dal.network.services.propertyService.models.Structure
import com.veldavan.dal.network.services.propertyService.models.Transfer
import java.util.Date

/**
 * Only address is required; every other field defaults to null, so each derived value below must
 * cope with any part being absent.
 */
@Keep
data class HomeOwnerProperty(
    @JsonProperty @QLProperty val address: Address,
    @JsonProperty @QLProperty val geoLocation: GeoLocation? = null,
    @JsonProperty @QLProperty val avm: AVM? = null,
    @JsonProperty @QLProperty val zip: Zip? = null,
    @JsonProperty @QLProperty val block: Block? = null,
    @JsonProperty @QLProperty val structure: Structure? = null,
    @JsonProperty @QLProperty val bestPhotos: List<Photo>? = null,
    @JsonProperty @QLProperty val listDate: Date? = null,
    @JsonProperty @QLProperty val livingSpace: LivingSpace? = null,
    @JsonProperty @QLProperty val avmFactors: List<AvmFactor>? = null,
    @JsonProperty @QLProperty val regressions: List<Regression>? = null,
    @JsonProperty @QLProperty val marketStats: List<MarketSnapshot>? = null,
    @JsonProperty @QLOrder(order = QLOrder.Order.DESCENDING) @QLProperty val transfers: List<Transfer>? = null,
    @JsonProperty @QLProperty val condition: Condition? = null,
    @JsonProperty @QLProperty val site: Site? = null,
    @JsonProperty @QLProperty val improvements: Improvements? = null,
    @JsonProperty @QLProperty val latestListing: Listing? = null,
) : QLModel {

    /**
     * Computed once at construction, unlike the getters below. Takes the first block historical
     * point, falling back to the first zip point when block, its list or that point's
     * adjustedValue is null, or the list is empty. Example: empty block list and zip list starting
     * at 100f give 100f.
     */
    val past: Float? =
        block?.valueTsHistorical?.take(1)?.firstOrNull()?.adjustedValue ?: zip?.hpiHistorical?.take(1)?.firstOrNull()?.adjustedValue
    /**
     * Same fallback as past, but over the forecast series, whose lists are annotated ASCENDING
     * rather than DESCENDING.
     */
    val current: Float? = block?.valueTsForecast?.take(1)?.firstOrNull()?.adjustedValue ?: zip?.hpiForecast?.take(1)?.firstOrNull()?.adjustedValue

    /**
     * A null block or null list counts as false here, the same as an empty list.
     */
    val hasBlockHistoricalHpi: Boolean
        get() = block?.valueTsHistorical?.isNotEmpty() == true
    val hasZipHistoricalHpi: Boolean
        get() = zip?.hpiHistorical?.isNotEmpty() == true
    /**
     * True if either source has any historical point, even when past is still null because that
     * point's adjustedValue is null.
     */
    val hasHistoricalHpi: Boolean
        get() = hasBlockHistoricalHpi || hasZipHistoricalHpi

    /**
     * Null unless both figures exist; with past 100f and current 105f it is true, and equal values
     * give false.
     */
    val valueIncreased: Boolean?
        get() =
            current?.let { currentHpi ->
                past?.let { pastHpi -> currentHpi > pastHpi }
            }

    // Listing statuses at ordinals 0, 3 and 4 count as on the market
    val isOnMarket: Boolean
        get() = when (latestListing?.status?.ordinal) {
            // A null listing or status yields a null ordinal, which lands in the else branch and
            // returns false.
            0,
            3,
            4 -> true

            else -> false
        }

    /**
     * Zip-level index series: history annotated DESCENDING with a 10-year start, forecast
     * ASCENDING with a 5-year start.
     */
    @Keep
    data class Zip(
        @QLOrder(order = QLOrder.Order.DESCENDING)
        @QLProperty
        @QLStartDate(years = 10)
        @JsonProperty
        val hpiHistorical: List<HpiElement>?,
        @QLOrder(order = QLOrder.Order.ASCENDING)
        @QLProperty
        @QLStartDate(years = 5)
        @JsonProperty
        val hpiForecast: List<HpiElement>?,
    ) : QLModel

    /**
     * Same shape and annotations as Zip, but for block-level value series, which past and current
     * check first.
     */
    @Keep
    data class Block(
        @QLOrder(order = QLOrder.Order.DESCENDING)
        @QLProperty
        @QLStartDate(years = 10)
        @JsonProperty
        val valueTsHistorical: List<HpiElement>?,
        @QLOrder(order = QLOrder.Order.ASCENDING)
        @QLProperty
        @QLStartDate(years = 5)
        @JsonProperty
        val valueTsForecast: List<HpiElement>?,
    ) : QLModel
}
