/*
 * Puts the tabs under one SelectionManager and selects the tab at the given index at construction,
 * which is the first tab by default.
 */
package app.ui.tabs2

import androidx.databinding.BaseObservable
import tabs.selector.SelectionManager
import app.ui.tabs.tab.TabModel

class TabsViewModel(
  val tabs: List<TabModel>,
  index: Int = 0
) : BaseObservable() {

  val selectModel = SelectionManager(tabs)
  val selectObservable = selectModel.selectedObservable

  init {
    selectModel.setSelectedAt(index)
  }
}
