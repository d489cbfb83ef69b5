/*
 * Holds an optional amount for one list row and shows it as currency text, or "Unavailable" when
 * it is null. Rows match by sortKey and compare by their formatted text.
 */
package app.ui.value

import app.adapter.ListItem
import io.reactivex.subjects.PublishSubject
import androidx.databinding.BaseObservable
import app.util.formatCurrency

class ValueItemViewModel(var value: Int?, var sortKey: Long = 1L) : BaseObservable(), ListItem {
    val selectedSubject = PublishSubject.create<Unit>()

    // Read-only view of the selection events
    val selected = selectedSubject.hide()

    override fun areContentsTheSame(item: ListItem) = this.formattedValue() == (item as ValueItemViewModel).formattedValue()

    override fun areItemsTheSame(item: ListItem) = item is ValueItemViewModel && item.sortKey == sortKey

    fun formattedValue() = value?.let { it.formatCurrency() } ?: "Unavailable"
}
