/*
 * Gives the distance and duration for one travel mode. Either value may be null; the code does not
 * state its units.
 */
package com.veldavan.dal.network.services.commute

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@Keep
data class Commute(
    @JsonProperty @QLProperty val distance: Float?,
    @JsonProperty @QLProperty val duration: Float?
) : QLModel
