/*
 * Carries home data, the questions and a lock flag read from is_locked, all nullable.
 */
package com.veldavan.dal.network.services.homeOwner.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class VerificationQuestionData(
    val home: HomeData?,
    @JsonProperty("is_locked") val isLocked: Boolean?,
    val questions: List<VerificationQuestion>?
)
