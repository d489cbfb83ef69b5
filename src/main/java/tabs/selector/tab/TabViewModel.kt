/*
 * A bindable tab that wraps a TabSelectState. Every selection change goes through that state and
 * then notifies bindings. Its selection stream re-emits the tab itself, so a SelectionManager can
 * track tabs.
 */
package tabs.selector.tab

import androidx.databinding.BaseObservable
import io.reactivex.Observable
import tabs.selector.TabMode

open class TabViewModel(
    val text: String,
    onSelect: () -> Unit
) : BaseObservable(),
    Selectable<TabViewModel> {

    var selectModel = TabSelectState(onSelect)
    /**
     * Built from the selectModel present at construction; assigning a new selectModel later does
     * not redirect this stream.
     */
    val selectObservable: Observable<TabViewModel> = selectModel.selectObservable.map { this }

    var mode = TabMode.SMALL

    // Whether the tab has anything to show and so can be selected; a tab is by default
    var isAvailable: () -> Boolean = { true }

    override fun isSelected(): Boolean {
        return selectModel.selected
    }

    override fun ensureSelected() {
        selectModel.ensureSelected()
        notifyPropertyChanged(224)
    }

    override fun observeSelection(): Observable<out TabViewModel> {
        return selectObservable
    }

    /**
     * Unlike select, this does not emit on the selection stream.
     */
    override fun setSelected(selected: Boolean) {
        selectModel.selected = selected
        notifyPropertyChanged(224)
    }

    override fun select() {
        selectModel.select()
        notifyPropertyChanged(224)
    }

    override fun deselect() {
        selectModel.selected = false
        notifyPropertyChanged(224)
    }
}
