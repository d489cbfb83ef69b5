/*
 * Click listener that opens the host view's date picker on every click.
 */
package app.homeowner.edit.date

import android.view.View

class DateDetailClickListener(private val host: DateDetailView) : View.OnClickListener {
    override fun onClick(view: View) {
        host.showDatePickerDialog()
    }
}
