/*
 * Bundles homeowner property models with an optional Throwable that defaults to null.
 */
package com.veldavan.dal.network.services.homeOwner

import androidx.annotation.Keep

import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel

@Keep
data class HomeOwnerData(
        val homes: List<HomeOwnerPropertyModel>,
        val error: Throwable? = null
)
