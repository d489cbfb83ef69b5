/*
 * Builds a SelectionManager over its tabs, pushes its mode into every tab and notifies their
 * bindings. It then marks initialIndex selected through setSelectedAt.
 */
package tabs.selector

import androidx.databinding.BaseObservable
import tabs.selector.indicator.AnimationState
import tabs.selector.tab.TabViewModel

class TabSelectorModel(
    val tabs: List<TabViewModel>,
    val mode: TabMode = TabMode.SMALL,
    initialIndex: Int = 0
) : BaseObservable() {

    companion object Factory {
        fun create(tabs: List<TabViewModel>): TabSelectorModel {
            return TabSelectorModel(tabs, TabMode.SMALL)
        }
    }

    val selection = SelectionManager(tabs)
    val selectObservable = selection.selectedObservable
    val indicator = AnimationState()

    init {
        tabs.forEach {
            it.mode = mode
            // refresh the bindings that depend on the mode
            it.notifyPropertyChanged(189)
            it.notifyPropertyChanged(264)
            it.notifyPropertyChanged(172)
        }
        selection.setSelectedAt(initialIndex)
    }

    /**
     * Looks up the current subject value in tabs and gives -1 when no tab matches, as with an
     * empty list.
     */
    fun selectedIndex(): Int {
        return tabs.indexOf(selection.selectedSubject.value)
    }
}
