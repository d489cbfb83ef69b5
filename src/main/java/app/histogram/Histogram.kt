/*
 * Holds one histogram's display data: text, optional bins, units, axis label, the current
 * property's value and a function that formats bin values.
 */
package app.histogram

import com.veldavan.dal.network.services.propertyService.models.HistogramBin

data class Histogram(val title: String,
                     val description: String,
                     val analytics: String,
                     val bins: List<HistogramBin>?,
                     val units: String?,
                     val axisLabel: String?,
                     val propertyValue: Float?,
                     val formattedValue: (Float) -> String)
