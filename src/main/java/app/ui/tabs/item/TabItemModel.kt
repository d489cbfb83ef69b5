package app.ui.tabs.item

import app.adapter.ListItem
import io.reactivex.Observable
import r0.k.a
import tabs.selector.tab.Selectable
import tabs.selector.tab.TabSelectState

class TabItemModel(
    val text: String,
    val onSelect: () -> Unit
): a(), ListItem, Selectable<TabItemModel> {

    val selectModel = TabSelectState(onSelect)

    private val clickStream: Observable<TabItemModel> = selectModel.selectObservable
        .map { this }

    override fun getSelected(): Boolean {
        return this.selectModel.selected
    }

    override fun setSelected(isSelected: Boolean) {
        this.selectModel.selected = isSelected
        p(224)
    }

    override fun ensureSelected() {
        this.selectModel.ensureSelected()
        o()
    }

    override fun select() {
        this.selectModel.select()
        o()
    }

    override fun deselect() {
        this.selectModel.selected = false
        o()
    }

    override fun observeSelection(): Observable<TabItemModel> {
        return clickStream
    }

    override fun areItemsTheSame(item: ListItem): Boolean {
        if (item !is TabItemModel) return false
        return item.text == this.text
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return (item as TabItemModel).selectModel.selected == this.selectModel.selected
    }
}
