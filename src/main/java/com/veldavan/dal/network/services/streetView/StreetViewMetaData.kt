/*
 * Street View metadata reduced to its status string; @Keep preserves it.
 */
package com.veldavan.dal.network.services.streetView

import androidx.annotation.Keep

@Keep
data class StreetViewMetaData (val status: String)
