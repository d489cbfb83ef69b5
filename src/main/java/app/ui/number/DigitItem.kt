/*
 * Holds one digit in a BehaviorSubject, so a subscriber gets the current digit at once and every
 * later one. Identity is by reference, and contents always compare equal.
 */
package app.ui.number

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class DigitItem(defaultValue: Int = 0) : BaseObservable(), ListItem {
    val numberSubject = BehaviorSubject.createDefault(defaultValue)
    val valueObservable: Observable<Int> = numberSubject.hide()

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
