/*
 * Header list item that carries zip and an optional snapshots list, plus a helper that labels days
 * counted back from a given date.
 */
package app.market.snapshot.header

import app.adapter.ListItem
import com.veldavan.dal.network.services.homeOwner.models.MarketSnapshot
import androidx.databinding.BaseObservable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MarketSnapshotHeaderViewModel(val zip: String, val snapshots: List<MarketSnapshot>?) : BaseObservable(), ListItem {
    override fun areItemsTheSame(item: ListItem) = item is MarketSnapshotHeaderViewModel

    override fun areContentsTheSame(item: ListItem) = true

    // Formats the day lying the given number of days before date, e.g. "Mar 3"
    fun formatDaysAgo(date: Date?, days: Int): String {
        val calendar = Calendar.getInstance().apply {
            time = date
            // Subtracting from DAY_OF_YEAR rolls over month and year, so Mar 3 minus 5 days gives
            // Feb 26 in a non-leap year.
            add(Calendar.DAY_OF_YEAR, -days)
        }
        // The month abbreviation follows the device's default locale, and no year is shown.
        return SimpleDateFormat("MMM d", Locale.getDefault()).format(calendar.time)
    }
}
