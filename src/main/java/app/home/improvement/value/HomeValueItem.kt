package app.home.improvement.value

import app.adapter.ListItem

class HomeValueItem(val model: HomeValueModel) : r0.k.a(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean = item is HomeValueItem

    override fun areContentsTheSame(item: ListItem): Boolean = true
}
