package app.address.picker.header

import app.adapter.ListItem

internal class QuestionnaireErrorItem : r0.k.a(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is QuestionnaireErrorItem
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
