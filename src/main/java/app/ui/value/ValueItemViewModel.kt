package app.ui.value

import app.adapter.ListItem
import c.e.a.a.d.o.s
import io.reactivex.subjects.PublishSubject

class ValueItemViewModel(var value: Int?, var sortKey: Long = 1L) : r0.k.a(), ListItem {
    val selectedSubject = PublishSubject.create<Unit>()

    // Read-only view of the selection events
    val selected = selectedSubject.hide()

    override fun areContentsTheSame(item: ListItem) = this.formattedValue() == (item as ValueItemViewModel).formattedValue()

    override fun areItemsTheSame(item: ListItem) = item is ValueItemViewModel && item.sortKey == sortKey

    fun formattedValue() = value?.let { s.V(it) } ?: "Unavailable"
}
