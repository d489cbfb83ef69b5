/*
 * List item for the footer row: identity decides sameness, and contents always compare equal.
 */
package app.ui.agent.footer

import app.adapter.ListItem
import androidx.databinding.BaseObservable

class FooterItem : BaseObservable(), ListItem {
    override fun areContentsTheSame(other: ListItem) = true

    override fun areItemsTheSame(item: ListItem) = item == this
}
