package app.settings.header

import app.adapter.ListItem

class SettingsHeaderViewModel(
    val text: String
) : r0.k.a(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        if (item !is SettingsHeaderViewModel) {
            return false
        }

        return item.text == text
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
