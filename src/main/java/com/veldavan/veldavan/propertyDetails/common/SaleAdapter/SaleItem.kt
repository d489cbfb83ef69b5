/*
 * Wraps a single Transfer as a list item; @Keep protects it from shrinking.
 */
package com.veldavan.veldavan.propertyDetails.common.SaleAdapter

import androidx.annotation.Keep

import com.veldavan.dal.network.services.propertyService.models.Transfer

@Keep
data class SaleItem(
        val transfer: Transfer
)
