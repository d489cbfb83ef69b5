/*
 * Holds commute results for three modes, each as a non-null Commute read from the commute
 * response.
 */
package com.veldavan.dal.network.services.commute

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@Keep
data class CommuteResults(
    @JsonProperty @QLProperty val cycling: Commute,
    @JsonProperty @QLProperty val driving: Commute,
    @JsonProperty @QLProperty val walking: Commute
) : QLModel
