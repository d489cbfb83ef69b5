package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@Keep
data class MLS(
        @JsonProperty @QLProperty val mlsID: Int?,
        @JsonProperty @QLProperty val name: String?,
        @JsonProperty @QLProperty val lastRefreshed: String?,
        @JsonProperty @QLProperty val abbreviation: String?,
        @JsonProperty @QLProperty val regulations: Regulations?) : QLModel {
    @Keep
    data class Regulations(
            @JsonProperty @QLProperty val copyrightStatement: String?,
            @JsonProperty @QLProperty val disclaimer: String?,
            @JsonProperty @QLProperty val logo: String?,
            @JsonProperty @QLProperty val logoOverlay: String?,
            @JsonProperty @QLProperty val photosLogoOverlay: Boolean?) : QLModel {

                /**
                 * Only an explicit true allows the overlay: false or null for photosLogoOverlay
                 * yields null even when logoOverlay is set.
                 */
                val attributionLogoUrlIfAllowed: String?
                get() = if (photosLogoOverlay == true) logoOverlay else null
            }
}
