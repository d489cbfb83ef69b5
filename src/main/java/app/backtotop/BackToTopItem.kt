/*
 * Holds a list row carrying the callback that scrolls back to the top; it matches only itself, and
 * its contents always count as unchanged.
 */
package app.backtotop

import app.adapter.ListItem
import androidx.databinding.BaseObservable

class BackToTopItem(val scrollToTopFunc: () -> Unit) : BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
