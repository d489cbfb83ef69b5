/*
 * Builds the model for one settings group. It keeps the given child items and an ItemAdapter that
 * maps each supported child model class to the view class that draws it, and loads the children
 * into that adapter at construction. The two comparison methods let an outer list tell groups
 * apart by groupId and compare them by child count.
 */
package app.settings.group

import androidx.databinding.BaseObservable
import app.adapter.ItemAdapter
import app.adapter.ClassMatchDelegate as ItemViewMapping
import app.adapter.ListItem
import app.settings.info.SettingsInfoView
import app.settings.info.SettingsInfoViewModel
import app.settings.navigation.SettingsNavigationView
import app.settings.navigation.SettingsNavigationViewModel
import app.ui.toggle2.ToggleItem
import app.ui.toggle2.ToggleItemView

class SettingsGroupViewModel(viewModels: List<ListItem>,
                             @Suppress("unused") val groupId: Int = 1
) : BaseObservable(), ListItem {


    val items = viewModels

    /**
     * Maps info, toggle and navigation models to their row views.
     */
    val adapter: ItemAdapter = ItemAdapter(
        listOf(
            ItemViewMapping(SettingsInfoViewModel::class.java, SettingsInfoView::class.java),
            ItemViewMapping(ToggleItem::class.java, ToggleItemView::class.java),
            ItemViewMapping(SettingsNavigationViewModel::class.java, SettingsNavigationView::class.java)
        )
    )

    init {
        // Runs after items and adapter exist, because property initializers and init blocks run in
        // declaration order.
        adapter.updateItems(items)
    }

    override fun areItemsTheSame(item: ListItem): Boolean {
        if (item !is SettingsGroupViewModel) {
            return false
        }

        // Groups are the same item when their groupId matches; with the default of 1, any two
        // groups built without an id match.
        return item.groupId == groupId

    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        // The cast throws ClassCastException for any ListItem that is not a
        // SettingsGroupViewModel.
        val other = item as SettingsGroupViewModel

        // Only child counts are compared: two groups of three rows each count as unchanged even if
        // the rows' texts differ.
        return other.adapter.getItemCount() == adapter.getItemCount()
    }
}
