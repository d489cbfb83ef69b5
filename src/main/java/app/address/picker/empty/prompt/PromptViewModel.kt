package app.address.picker.empty.prompt

import androidx.databinding.BaseObservable
import app.adapter.ListItem

/**
 * The question text shown above the answers of a verification question.
 */
class PromptViewModel(val title: String) : BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean = item is PromptViewModel && item.title == title

    override fun areContentsTheSame(item: ListItem): Boolean = true
}
