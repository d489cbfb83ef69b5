/*
 * One answer row's data: a title, a checked flag, and a clicks subject that AnswerView emits to on
 * each tap. Only the same instance counts as the same item.
 */
package app.ui.answer

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import io.reactivex.subjects.PublishSubject

class AnswerViewModel(val title: String) : BaseObservable(), ListItem {

    val clicks: PublishSubject<AnswerViewModel> = PublishSubject.create()
    var checked = false

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }

}
