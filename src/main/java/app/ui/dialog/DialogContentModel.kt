package app.ui.dialog

import app.adapter.ListItem
import r0.k.a

class DialogContentModel(val content: String) : a(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {

        return when (item) {

            is DialogContentModel -> item.content == content
            else -> false

        }

    }

    override fun areContentsTheSame(item: ListItem): Boolean {

        return true

    }

}
