/*
 * Enumerates the heat-map layers, each carrying the string resource for its label. In
 * Block.bucketIndex, None and the three school layers never yield a bucket.
 */
package com.veldavan.dal.network.services.heatmap.models

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.veldavan.veldavan.R

@Keep
enum class Layer(@StringRes val displayText: Int) {
    None(R.string.none),
    OneYearGrowthForecast(R.string.one_year),
    AvgPricePerSqft(R.string.per_square_foot),
    AvgPrice(R.string.avg_price),
    CrimeAll(R.string.crime_all),
    CrimeViolent(R.string.crime_violent),
    CrimeProperty(R.string.crime_property),
    Elementary(R.string.elementary),
    MiddleSchool(R.string.middle_school),
    HighSchool(R.string.high_school)
}
