/*
 * Carries an Int. Rows count as the same item when their values match, and contents always compare
 * equal.
 */
package app.ui.number

import androidx.databinding.BaseObservable
import app.adapter.ListItem

class NumberTextItem(val value: Int) : BaseObservable(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        return (item is NumberTextItem && item.value == value)
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
