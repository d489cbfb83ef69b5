/*
 * Holds the AnswerModel entries sent for verification. The list is non-null but may be empty.
 */
package com.veldavan.dal.network.services.homeOwner.models

import androidx.annotation.Keep

@Keep
data class VerificationPostBody(
    val answers: List<AnswerModel>
)
