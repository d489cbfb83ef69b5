/*
 * List item that wraps one dialog string. Items match when their content is equal, and contents
 * always count as the same.
 */
package app.ui.dialog

import app.adapter.ListItem
import androidx.databinding.BaseObservable

class DialogContentModel(val content: String) : BaseObservable(), ListItem {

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
