package app.ui.home.improvement.subheader

import app.adapter.ListItem

class HomeImprovementSubHeaderModel constructor(val text: String) : r0.k.a(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        if(item !is HomeImprovementSubHeaderModel) return false
        return item.text == text
    }

    override fun areContentsTheSame(item: ListItem): Boolean = true
}
