/*
 * Models a navigation row by its label text and the action to run when it is selected.
 */
package app.settings.navigation

import androidx.databinding.BaseObservable
import app.adapter.ListItem

class SettingsNavigationViewModel(
    val text: String,
    val onSelect: () -> Unit
) : BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        if (item !is SettingsNavigationViewModel) {
            return false
        }

        // Rows with equal text are one item; onSelect is not compared.
        return item.text == text
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        // Always true, so a new onSelect lambda alone never marks the row changed.
        return true
    }
}
