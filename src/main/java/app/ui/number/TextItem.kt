/*
 * Text row item for headers and separators. Items match by count alone, so every comma (count 1)
 * matches every other comma, and contents always compare equal.
 */
package app.ui.number

import androidx.databinding.BaseObservable
import app.adapter.ListItem

class TextItem(val text: String, val count: Int? = 0) : BaseObservable(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        return (item is TextItem && item.count == count)
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
