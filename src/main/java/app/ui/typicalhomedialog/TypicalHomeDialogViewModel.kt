/*
 * List-item model holding a single text and exposing taps from its view as tapEvents.
 */
package app.ui.typicalhomedialog

import app.adapter.ListItem
import androidx.databinding.BaseObservable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class TypicalHomeDialogViewModel(
    val text: String) : BaseObservable(), ListItem {

    val onTapSubject = PublishSubject.create<Unit>()
    val tapEvents: Observable<Unit> = onTapSubject.hide()

    override fun areItemsTheSame(item: ListItem): Boolean = item == this

    /**
     * Items match only by equals, and contents always report as unchanged.
     */
    override fun areContentsTheSame(item: ListItem): Boolean = true
}
