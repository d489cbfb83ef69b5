/*
 * List item holding a level with an optional title and subtitle; it matches only an item equal to
 * it and never reports changed contents.
 */
package app.ui.home.condition.notselected

import androidx.databinding.BaseObservable
import app.adapter.ListItem

class HomeConditionNotSelectedModel(
    val level: Int,
    val title: String?,
    val subtitle: String?
) : BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean = item == this

    override fun areContentsTheSame(item: ListItem): Boolean = true
}
