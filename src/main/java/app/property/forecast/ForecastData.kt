package app.property.forecast

import app.ui.trend.PriceTrendElement
import com.veldavan.dal.network.services.propertyService.models.HpiElement
import com.veldavan.dal.network.services.propertyService.models.ValueTimeSeriesElement
import java.util.Date

/**
 * Sort from most recent to earliest, converting to [PriceTrendElement]s and skipping elements
 * without a month or an adjusted value.
 *
 * @param limitedTo the limit of elements for the ordered collection
 * @return a new [List] that has ordered, non-repeating, converted and limited elements as appropriate
 */
fun List<ValueTimeSeriesElement>.sortValueTimeSeriesElements(
    limitedTo: Int? = null
): List<PriceTrendElement> {
    // Acts as the result and the duplicate check, so a month already kept is never added again.
    var uniqueList = mutableListOf<PriceTrendElement>()
    forEach {
        if (uniqueList.filter { fsd -> fsd.date == it.month }.isEmpty()) {
            val month = it.month ?: return@forEach
            val adjustedValue = it.adjustedValue ?: return@forEach
            uniqueList.add(PriceTrendElement(date = month, value = adjustedValue))
        }
        // Re-sorting after every addition keeps the list newest-first, so the trim below always
        // drops the oldest months. With limitedTo = 2 and months Jan, Mar, Feb, the list goes
        // [Jan], [Mar, Jan], then [Mar, Feb, Jan], which is trimmed to [Mar, Feb].
        if (uniqueList.size > 1) {
            uniqueList.sortByDescending { fsd -> fsd.date }
        }
        if (limitedTo != null && uniqueList.size > limitedTo) {
            uniqueList = uniqueList.subList(0, limitedTo)
        }
    }
    return uniqueList
}

/**
 * Sort from most recent to earliest, converting to [PriceTrendElement]s and skipping elements
 * without a month or an adjusted value.
 *
 * @param limitedTo the limit of elements for the ordered collection
 * @return a new [List] that has ordered, non-repeating, converted and limited elements as appropriate
 */
fun List<HpiElement>.sortedHpiElements(
    limitedTo: Int? = null
): List<PriceTrendElement> {
    val dateSet = mutableSetOf<Date>()
    val uniqueList = mutableListOf<PriceTrendElement>()
    // Sorting first means the first element seen for a month is the one kept, and the newest
    // months are reached first.
    for (element in sortedByDescending { it.month }) {
        if (dateSet.contains(element.month).not()) {
            val month = element.month ?: continue
            val adjustedValue = element.adjustedValue ?: continue
            dateSet.add(month)
            uniqueList.add(PriceTrendElement(date = month, value = adjustedValue))
        }
        // Stops as soon as limitedTo months are collected, because every remaining element is
        // older.
        if (limitedTo != null && uniqueList.size == limitedTo) {
            break
        }
    }
    return uniqueList
}
