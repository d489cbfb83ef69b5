/*
 * List item for the header row: identity decides sameness, and contents always compare equal.
 */
package app.ui.agent.header

import app.adapter.ListItem
import androidx.databinding.BaseObservable

class HeaderItem : BaseObservable(), ListItem {
    override fun areContentsTheSame(other: ListItem) = true

    override fun areItemsTheSame(item: ListItem) = item == this
}
