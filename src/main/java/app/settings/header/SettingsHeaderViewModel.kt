/*
 * Models a settings header row whose text is its identity.
 */
package app.settings.header

import androidx.databinding.BaseObservable
import app.adapter.ListItem

class SettingsHeaderViewModel(
    val text: String
) : BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        if (item !is SettingsHeaderViewModel) {
            return false
        }

        // Headers with equal text are one item, so two headers sharing a text cannot be told
        // apart.
        return item.text == text
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        // Always true: a header whose text matches counts as unchanged.
        return true
    }
}
