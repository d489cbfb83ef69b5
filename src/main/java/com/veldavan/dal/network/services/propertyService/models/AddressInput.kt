/*
 * Input address where only streetAddress is required. As a plain class, two equal inputs are not
 * equal by value.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep

@Keep class AddressInput (
    val streetAddress: String,
    val unit: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipcode: String? = null
)
