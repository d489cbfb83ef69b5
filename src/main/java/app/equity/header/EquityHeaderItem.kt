/*
 * Stands for the single header row: any two instances match as the same item with equal contents.
 */
package app.equity.header

import androidx.databinding.BaseObservable
import app.adapter.ListItem

class EquityHeaderItem : BaseObservable(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is EquityHeaderItem
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }

}
