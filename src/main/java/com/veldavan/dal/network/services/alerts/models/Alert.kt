/*
 * Holds one alert in display form, deriving its date label and icon from the creation time, read
 * flag and type, which is matched against AlertType names.
 */
package com.veldavan.dal.network.services.alerts.models

import androidx.annotation.Keep
import com.veldavan.veldavan.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Keep
data class Alert(val id: String,
                 val addressId: Long,
                 val title: String,
                 val body: String,
                 val created: Date,
                 var read: Boolean,
                 val type: String) {

    /**
     * True when date falls after this same moment one calendar day ago, in the default time zone.
     */
    private fun dateIsWithin24Hours(date: Date): Boolean {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return date.after(calendar.time)
    }

    fun getDateString(): String {
        var formattedDate = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(this.created)
        if (dateIsWithin24Hours(this.created)) {
            // Recent alerts get the day label plus " at " and the time in h:mm a form.
            formattedDate = (formattedDate + " at " +
                    SimpleDateFormat("h:mm a", Locale.getDefault()).format(this.created))
        }
        // Prefixes apply only to unread watchlist and saved-search types; other unread types keep
        // the plain date.
        if (!read) {
            if (type == AlertType.WATCHLIST.typeName) {
                formattedDate = "New Watchlist Update: $formattedDate"
            } else if (type == AlertType.SAVED_SEARCH.typeName) {
                formattedDate = "New Recommended Property: $formattedDate"
            }
        }
        return formattedDate
    }

    fun getIcon(): Int {
        // Any type other than saved search, including unknown ones, gets a watchlist icon.
        return if (type == AlertType.SAVED_SEARCH.typeName) {
            if (read) R.drawable.ic_save_search_alert_old else R.drawable.ic_saved_search_alert_new
        } else {
            if (read) R.drawable.ic_watchlist_alert_old else R.drawable.ic_watchlist_alert_new
        }
    }
}
