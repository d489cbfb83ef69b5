package app.ui.question

import app.adapter.ListItem

class QuestionViewModel(val title: String) : r0.k.a(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }

}
