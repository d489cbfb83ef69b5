/*
 * Pairs a Street View image URL with a found flag.
 */
package com.veldavan.dal.network.services.streetView

import androidx.annotation.Keep

@Keep
data class StreetViewImageModel (val url : String, val found : Boolean)
