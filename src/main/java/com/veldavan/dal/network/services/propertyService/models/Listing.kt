/*
 * Describes one property listing for JSON and QL mapping: agent contact, office, remarks, status
 * with its date, price, open houses and listing ID. Every field is nullable yet has no default, so
 * callers building a Listing directly must pass all eleven, using null for unknown values.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty
import com.veldavan.dal.network.services.propertyService.enums.ListingStatus
import java.util.Date

@Keep
data class Listing(
    @JsonProperty @QLProperty val agentName: String?,
    @JsonProperty @QLProperty val agentEmail: String?,
    @JsonProperty @QLProperty val agentPhone: String?,
    @JsonProperty @QLProperty val agentLicense: String?,
    @JsonProperty @QLProperty val listingOfficeName: String?,
    @JsonProperty @QLProperty val publicRemarks: String?,
    @JsonProperty @QLProperty val status: ListingStatus?,
    @JsonProperty @QLProperty val statusDate: Date?,
    @JsonProperty @QLProperty val price: Int?,
    @JsonProperty @QLProperty val openHouse: List<OpenHouse>?,
    @JsonProperty @QLProperty val listingID: String?) : QLModel
