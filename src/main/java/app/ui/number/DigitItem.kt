package app.ui.number

import app.adapter.ListItem
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class DigitItem(defaultValue: Int = 0) : r0.k.a(), ListItem {
    val numberSubject = BehaviorSubject.createDefault(defaultValue)
    val valueObservable: Observable<Int> = numberSubject.hide()

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
