/*
 * Holds one verification question with its id, text and answer choices.
 */
package com.veldavan.dal.network.services.homeOwner.models

import androidx.annotation.Keep

@Keep
data class VerificationQuestion(
    val answers: List<String>,
    val id: String,
    val text: String
)
