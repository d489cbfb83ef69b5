package app.dashboard.divider

import androidx.databinding.BaseObservable
import app.adapter.ListItem

/** A coloured divider between sections of a list; it carries no content. */
class ColorfulDividerItem : BaseObservable(), ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean = item is ColorfulDividerItem

    override fun areContentsTheSame(item: ListItem): Boolean = true
}
