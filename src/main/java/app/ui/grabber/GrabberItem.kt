/*
 * A grabber list row. Rows match by type, which defaults to 1, and matching rows always count as
 * having equal contents.
 */
package app.ui.grabber

import androidx.databinding.BaseObservable
import app.adapter.ListItem

class GrabberItem(val type: Int = 1) : BaseObservable(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is GrabberItem && item.type == type
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
