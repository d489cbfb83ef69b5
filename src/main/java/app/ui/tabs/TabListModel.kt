/*
 * Wraps the tabs in a SelectionManager, exposes its selection stream, and selects selectedIndex,
 * which defaults to 0, at construction.
 */
package app.ui.tabs

import androidx.databinding.BaseObservable
import app.ui.tabs.item.TabItemModel
import tabs.selector.SelectionManager

class TabListModel(
    val tabs: List<TabItemModel>,
    selectedIndex: Int = 0
): BaseObservable() {

    val tabModel = SelectionManager(this.tabs)
    val selectionStream = this.tabModel.selectedObservable

    init {
        this.tabModel.setSelectedAt(selectedIndex)
    }
}
