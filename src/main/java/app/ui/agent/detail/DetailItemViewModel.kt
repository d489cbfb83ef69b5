/*
 * Holds a title and detail text for one list row and emits itself through selectedSubject, which
 * listeners read through selected. Rows match only when they are the same object.
 */
package app.ui.agent.detail

import app.adapter.ListItem
import io.reactivex.subjects.PublishSubject

class DetailItemViewModel(val title: String, val detail: String, val selectable: Boolean = false): androidx.databinding.BaseObservable(), ListItem {
    val selectedSubject = PublishSubject.create<DetailItemViewModel>()

    // Read-only view of the selection events
    val selected = selectedSubject.hide()

    override fun areItemsTheSame(item: ListItem) = item == this

    override fun areContentsTheSame(item: ListItem) = true
}
