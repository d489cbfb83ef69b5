/*
 * Single header item for the home-value list, wrapping one HomeValueModel.
 */
package app.home.improvement.value

import androidx.databinding.BaseObservable
import app.adapter.ListItem

class HomeValueItem(val model: HomeValueModel) : BaseObservable(), ListItem {
    /**
     * Any HomeValueItem counts as the same item, so the list treats the header as one slot whose
     * contents can change.
     */
    override fun areItemsTheSame(item: ListItem): Boolean = item is HomeValueItem

    /**
     * HomeValueModel defines no equals, so a new model instance counts as changed content even
     * when its numbers are equal.
     */
    override fun areContentsTheSame(item: ListItem): Boolean = item is HomeValueItem && item.model == model
}
