/*
 * Holds the header and info strings of a settings info row, with type as its identity.
 */
package app.settings.info

import androidx.databinding.BaseObservable
import app.adapter.ListItem

class SettingsInfoViewModel(
    val header: String,
    var info: String,
    val type: Int = 1

) : BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        if (item !is SettingsInfoViewModel) {
            return false
        }

        // Identity is type alone; with the default of 1, every row built without a type is the
        // same item.
        return item.type == type

    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        // The cast throws ClassCastException for any other ListItem type.
        val model = item as SettingsInfoViewModel

        // Contents differ when either string differs; since info is var, an updated info shows up
        // here as a change.
        return model.header == header && model.info == info
    }
}
