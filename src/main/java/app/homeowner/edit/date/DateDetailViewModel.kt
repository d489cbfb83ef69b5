package app.homeowner.edit.date

import app.adapter.ListItem
import app.homeowner.edit.SelectableItem
import java.util.Date

/**
 * A view model for the [DateDetailView] class that presents a date detail.
 *
 * @property date The [Date] to display.
 * @param label The label to display for the date detail.
 * @param onSelect Callback to be invoked when the date detail is selected.
 * @param onEdit Callback to be invoked when the date is edited.
 */
class DateDetailViewModel(
    label: String,
    val date: Date?,
    onSelect: () -> Unit,
    val onEdit: () -> Unit
) : SelectableItem(label, onSelect) {

    /**
     * Compares only the date, since items with equal labels are already matched.
     */
    override fun areContentsTheSame(item: ListItem) = (item as DateDetailViewModel).date == date

    /**
     * Rows with the same label count as the same item.
     */
    override fun areItemsTheSame(item: ListItem) = item is DateDetailViewModel && item.label == label

    /**
     * Represents the date that the user selected by using [DatePickerDialog].
     */
    var selectedDate: Date? = null
}
