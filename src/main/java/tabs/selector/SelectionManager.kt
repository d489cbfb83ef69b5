/*
 * Tracks one selected item from a fixed list of Selectable items and publishes it through a
 * BehaviorSubject. The init block merges the selection streams of all items. When an item reports
 * a selection and differs from the current value, the old item is deselected before the new one is
 * emitted. The index methods act on the items directly, and only setSelectedAt writes the subject
 * itself.
 */
package tabs.selector

import app.rx.disposedBy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import tabs.selector.tab.Selectable

class SelectionManager<TViewModel : Selectable<TViewModel>>(selectables: List<TViewModel>) {

    private val items = selectables
    val disposables = CompositeDisposable()

    /**
     * With items, the subject starts on the first one without setting its flag. With no items it
     * has no value.
     */
    val selectedSubject: BehaviorSubject<TViewModel> = when (items.isNotEmpty()) {
        true -> BehaviorSubject.createDefault(items.firstOrNull())
        false -> BehaviorSubject.create()
    }
    val selectedObservable: Observable<TViewModel> = selectedSubject.hide()

    init {
        // Deselects the previous item whenever another one reports a selection
        val subscription = Observable.merge(items.map { it.observeSelection() })
            .subscribe { selectable ->
                if (selectable != selectedSubject.value) {
                    selectedSubject.value?.deselect()
                    selectedSubject.onNext(selectable)
                }
            }

        subscription.disposedBy(disposables)
    }

    /**
     * setSelected on the shown items does not emit, so the subject is pushed here. An index at or
     * past size is ignored.
     */
    fun setSelectedAt(i: Int) {
        if (i < items.size) {
            items[i].setSelected(true)
            selectedSubject.onNext(items[i])
        }
    }

    fun selectAt(i: Int) {
        if (i >= 0 && i < items.size) {
            items[i].select()
        }
    }

    fun ensureSelectedAt(i: Int) {
        if (i >= 0 && i < items.size) {
            items[i].ensureSelected()
        }
    }
}
