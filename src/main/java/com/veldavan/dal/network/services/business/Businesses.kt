/*
 * Groups businesses near a place into six nullable category lists. count and empty are computed on
 * each read and never cached. Both treat a null list the same as an empty one, so a response with
 * missing categories still yields a valid total.
 */
package com.veldavan.dal.network.services.business

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@Keep
data class Businesses(
    @JsonProperty @QLProperty val arts: List<BusinessDetails>?,
    @JsonProperty @QLProperty val bars: List<BusinessDetails>?,
    @JsonProperty @QLProperty val cafes: List<BusinessDetails>?,
    @JsonProperty @QLProperty val grocery: List<BusinessDetails>?,
    @JsonProperty @QLProperty val parks: List<BusinessDetails>?,
    @JsonProperty @QLProperty val restaurants: List<BusinessDetails>?
) : QLModel {
    /**
     * Adds the sizes of the lists that are present and skips the null ones. For example, arts with
     * 2, bars null and cafes with 3, with the rest null, gives 5.
     */
    val count: Int
        get() {
            var count = 0

            if (arts != null)
                count += arts.count()
            if (bars != null)
                count += bars.count()
            if (cafes != null)
                count += cafes.count()
            if (grocery != null)
                count += grocery.count()
            if (parks != null)
                count += parks.count()
            if (restaurants != null)
                count += restaurants.count()

            return count
        }

    /**
     * True only when every category is null or empty. It agrees with count == 0 but stops at the
     * first non-empty list.
     */
    val empty: Boolean
        get() {
            return (arts == null || arts.isEmpty()) &&
                    (bars == null || bars.isEmpty()) &&
                    (cafes == null || cafes.isEmpty()) &&
                    (grocery == null || grocery.isEmpty()) &&
                    (parks == null || parks.isEmpty()) &&
                    (restaurants == null || restaurants.isEmpty())
        }
}
