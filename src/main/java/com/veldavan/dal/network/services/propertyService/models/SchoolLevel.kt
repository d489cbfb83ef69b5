/*
 * Lists the three school levels a PropertySchool can report.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep

@Keep
enum class SchoolLevel {
    ELEMENTARY,
    MIDDLE,
    HIGH
}
