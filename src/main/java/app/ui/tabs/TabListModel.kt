package app.ui.tabs

import app.ui.tabs.item.TabItemModel
import r0.k.a
import tabs.selector.SelectionManager

class TabListModel(
    val tabs: List<TabItemModel>,
    selectedIndex: Int = 0
): a() {

    val tabModel = SelectionManager(this.tabs)
    val selectionStream = this.tabModel.selectedObservable()

    init {
        this.tabModel.setSelectedAt(selectedIndex)
    }
}
