/*
 * List-item model for a home dialog holding two address lines and styled details, and publishing
 * taps from its view.
 */
package app.ui.homedialog

import android.text.SpannableString
import app.adapter.ListItem
import androidx.databinding.BaseObservable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class HomeDialogViewModel(
    val address1: String,
    val address2: String,
    val details: SpannableString) : BaseObservable(), ListItem {

    val onTapSubject = PublishSubject.create<Unit>()
    /**
     * hide() lets subscribers observe taps without being able to emit them.
     */
    val tapEvents: Observable<Unit> = onTapSubject.hide()

    override fun areItemsTheSame(item: ListItem): Boolean = item == this

    override fun areContentsTheSame(item: ListItem): Boolean = true
}
