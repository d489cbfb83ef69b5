/*
 * Holds a question title for a list row. Diffing matches only the same instance, and the contents
 * of a matched item always count as unchanged.
 */
package app.ui.question

import androidx.databinding.BaseObservable
import app.adapter.ListItem

class QuestionViewModel(val title: String) : BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }

}
