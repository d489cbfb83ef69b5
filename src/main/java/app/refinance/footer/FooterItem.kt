/*
 * Marks the list footer for diffing: it matches only its own instance, because `==` falls back to
 * identity, and never reports changed content.
 */
package app.refinance.footer

import app.adapter.ListItem
import androidx.databinding.BaseObservable

class FooterItem : BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
