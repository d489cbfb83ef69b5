/*
 * Carries taps on the details prompt: views push into selectionSubject, while listeners subscribe
 * to selections, which hides the subject so they can't emit.
 */
package app.equity.prompt

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import io.reactivex.subjects.PublishSubject

class EquityDetailsPromptItem : BaseObservable(), ListItem {
    val selectionSubject = PublishSubject.create<Unit>()
    val selections = selectionSubject.hide()

    override fun areItemsTheSame(item: ListItem) = item == this

    override fun areContentsTheSame(item: ListItem) = true
}
