/*
 * Pairs answer text with its question id, mapped to the JSON key question_id.
 */
package com.veldavan.dal.network.services.homeOwner.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class AnswerModel(
        @JsonProperty("question_id") val questionId: String,
        val text: String
)
