/*
 * Tab list item model that keeps its selection state in a TabSelectState and raises data-binding
 * notifications after each change. Selection events come out as a stream of this item. For list
 * diffing, items match by text, and their contents match by selected flag.
 */
package app.ui.tabs.item

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import io.reactivex.Observable
import tabs.selector.tab.Selectable
import tabs.selector.tab.TabSelectState

class TabItemModel(
    val text: String,
    val onSelect: () -> Unit
): BaseObservable(), ListItem, Selectable<TabItemModel> {

    val selectModel = TabSelectState(onSelect)

    /**
     * Maps each event from the select model to this item, so observers know which tab emitted it.
     */
    private val clickStream: Observable<TabItemModel> = selectModel.selectObservable
        .map { this }

    override fun isSelected(): Boolean {
        return this.selectModel.selected
    }

    override fun setSelected(isSelected: Boolean) {
        this.selectModel.selected = isSelected
        // Only this one property is notified here, while ensureSelected, select and deselect
        // notify every property.
        notifyPropertyChanged(224)
    }

    override fun ensureSelected() {
        this.selectModel.ensureSelected()
        notifyChange()
    }

    override fun select() {
        this.selectModel.select()
        notifyChange()
    }

    override fun deselect() {
        this.selectModel.selected = false
        notifyChange()
    }

    override fun observeSelection(): Observable<TabItemModel> {
        return clickStream
    }

    /**
     * Identity is the text alone, so two tabs with the same label count as the same item.
     */
    override fun areItemsTheSame(item: ListItem): Boolean {
        if (item !is TabItemModel) return false
        return item.text == this.text
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        // Contents differ only when the selected flags differ.
        return (item as TabItemModel).selectModel.selected == this.selectModel.selected
    }
}
