/*
 * Converts a search filter's list date between the "yyyy-MM-dd" form shown in the app and an age
 * in whole days relative to now. withListAge runs on outgoing filters and listDate on incoming
 * ones.
 */
package app.savedsearch

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SearchAgeConverter {
    val minListDateKey = "min_list_date"
    val minListAgeDaysKey = "min_list_age_days"

    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Returns the input unchanged when the date is missing, not a String, or unparseable.
     * Otherwise it returns a copy, leaving the caller's map untouched.
     */
    fun withListAge(values: Map<String, Any?>): Map<String, Any?> = try {
        val dateStr = values[minListDateKey] as? String
        val date = dateStr?.let { dateFormat.parse(it) }

        if (date != null) {
            val listAge = Date().time - date.time
            // TimeUnit truncates, so 10 days 20 hours gives 10.
            val days = TimeUnit.DAYS.convert(listAge, TimeUnit.MILLISECONDS).toInt()
            val copy = values.toMutableMap()
            copy.remove(minListDateKey)
            copy[minListAgeDaysKey] = days
            copy
        } else {
            values
        }
    } catch (t: Throwable) {
        Timber.e(t)
        values
    }

    // The list date that a list age of that many days stands for, as withListAge reads it
    fun listDate(days: Int): String = dateFormat.format(Date(Date().time - TimeUnit.DAYS.toMillis(days.toLong())))
}
