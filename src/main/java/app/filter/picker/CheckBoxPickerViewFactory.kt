/*
 * Builds a two-column grid of checkboxes from the filter's formatted values, with an "all" entry
 * placed first. Each tap on an entry edits selectedFilter.selectedValues and then sends the new
 * summary text to filterOption. On creation, a saved selection is restored by switching off "all"
 * and enabling the items whose labels match the saved display values. If no label matches, the
 * selection is cleared and "all" is enabled again.
 */
package app.filter.picker

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.selection.FilterSelection
import app.filters.checkbox.CheckboxAdapter
import c.a.a.c.holder.Holder
import app.list.GridSpacingItemDecoration
import app.savedsearches.SavedSearchListener
import app.savedsearches.ViewFactory
import com.veldavan.dal.network.services.bootstrap.enums.FilterControl
import com.veldavan.veldavan.R

class CheckBoxPickerViewFactory : ViewFactory {
    val filterControl = FilterControl.CheckboxPicker

    override fun createView(
        parent: ViewGroup,
        selectedFilter: FilterSelection,
        filterOption: SavedSearchListener
    ): View {
        return RecyclerView(parent.context).apply {
            val rawItems = selectedFilter.filter.getFormattedValues()
            // The shared label is set before the items are built, because both the inserted first
            // entry and the tap check below compare against it.
            CheckboxAdapter.allLabel = context.getString(R.string.all)
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GridSpacingItemDecoration(context, R.dimen.check_box_grid_padding, R.dimen.default_grid_padding))
            val items = rawItems.map { Holder(it) }.toMutableList()
            // The leading "all" entry stands for an empty selection
            items.add(0, Holder(CheckboxAdapter.allLabel, true))

            // Tapping "all" clears the selection, and an enabled item is added. Otherwise the
            // item's label goes through resolveValue, and only a non-null result is removed from a
            // copy of the list.
            adapter = CheckboxAdapter(items) { checkbox ->
                if (checkbox.value == CheckboxAdapter.allLabel) {
                    selectedFilter.selectedValues = emptyList()
                } else if (checkbox.enabled) {
                    selectedFilter.addSelectedValue(checkbox.value)
                } else {
                    selectedFilter.resolveValue(checkbox.value)?.let {
                        selectedFilter.selectedValues = selectedFilter.selectedValues.toMutableList().apply { remove(it) }
                    }
                }
                filterOption.onMessage(selectedFilter.getFormattedSummary().orEmpty())
            }

            // With an empty selection the grid is left as built.
            if (selectedFilter.selectedValues.isNotEmpty()) {
                val adapter = adapter as CheckboxAdapter
                adapter.items.firstOrNull()?.enabled = false

                // Saved values are matched to grid items by label, and values that have no item
                // are dropped. For example, saved labels "Red" and "Blue" with only "Red" in the
                // grid give one item.
                val validItems = selectedFilter.getDisplayValues().mapNotNull { displayVal ->
                    adapter.items.firstOrNull { it.value == displayVal }
                }

                // Nothing matched, so the saved selection is wiped and the UI falls back to "all".
                if (validItems.isEmpty()) {
                    selectedFilter.selectedValues = emptyList()
                    adapter.items.firstOrNull()?.enabled = true
                } else {
                    validItems.forEach { it.enabled = true }
                }
                // A full refresh is used because several items may have changed state.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
