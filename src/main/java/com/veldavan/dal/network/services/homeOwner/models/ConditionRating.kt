/*
 * Enumerates six ratings whose level equals the constant's declaration order, 0 to 5.
 */
package com.veldavan.dal.network.services.homeOwner.models

import androidx.annotation.Keep

@Keep
enum class ConditionRating(val level: Int) {
    CON0(0),
    CON1(1),
    CON2(2),
    CON3(3),
    CON4(4),
    CON5(5)
}
