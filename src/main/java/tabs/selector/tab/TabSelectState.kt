/*
 * Selection state whose select call sets the flag and publishes this object. setSelected and
 * deselect only change the flag.
 */
package tabs.selector.tab

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class TabSelectState(private val doOnSelect: (() -> Unit)? = null)
    : Selectable<TabSelectState> {

    private val selectSubject = PublishSubject.create<TabSelectState>()
    /**
     * doOnSelect runs once per subscriber on each emission, so two subscriptions call it twice.
     */
    val selectObservable: Observable<TabSelectState> = selectSubject.hide()
        .doOnNext { doOnSelect?.invoke() }

    @JvmField
    var selected: Boolean = false

    override fun isSelected(): Boolean {
        return selected
    }

    /**
     * Emits only when the state is not yet selected.
     */
    override fun ensureSelected() {
        when (selected) {
            true -> return
            else -> select()
        }
    }

    override fun observeSelection(): Observable<out TabSelectState> {
        return selectObservable
    }

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    override fun select() {
        selected = true
        selectSubject.onNext(this)
    }

    override fun deselect() {
        selected = false
    }
}
