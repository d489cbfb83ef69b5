package app.homeowner.edit.date

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar

/**
 *  Listener for when a date is set in a date picker dialog.
 *
 * @property view The [DateDetailView] used to display the date details.
 *
 */
class DateSetListener(private val view: DateDetailView) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
        view.calendar.set(Calendar.YEAR, year)
        // The picker's month is zero-based like Calendar.MONTH, so March arrives as 2.
        view.calendar.set(Calendar.MONTH, month)
        view.calendar.set(Calendar.DAY_OF_MONTH, day)
        view.dateDetailViewModel?.run {
            // Set before the notify and onEdit, so both see the picked date.
            selectedDate = view.calendar.time
            notifyPropertyChanged(281)
            onEdit()
        }
    }
}
