/*
 * Six letter grades, A to F, marked @Keep against shrinking.
 */
package com.veldavan.dal.network.services.spatialSearchService.enums

import androidx.annotation.Keep

@Keep
enum class MarketGrade {
    A,
    B,
    C,
    D,
    E,
    F
}
