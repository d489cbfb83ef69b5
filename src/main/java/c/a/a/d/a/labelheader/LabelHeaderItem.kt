package c.a.a.d.a.labelheader

import androidx.databinding.BaseObservable
import app.adapter.ListItem

/** A small label heading a section of a list. */
class LabelHeaderItem(@JvmField val label: String) : BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean = item is LabelHeaderItem && item.label == label

    override fun areContentsTheSame(item: ListItem): Boolean = item is LabelHeaderItem && item.label == label
}
