package app.settings.info

import app.adapter.ListItem

class SettingsInfoViewModel(
    val header: String,
    var info: String,
    val type: Int = 1

) : r0.k.a(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        if (item !is SettingsInfoViewModel) {
            return false
        }

        return item.type == type

    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        val model = item as SettingsInfoViewModel

        return model.header == header && model.info == info
    }
}
