/*
 * Builds a four-column grid of buttons for choosing only a minimum, with "all" added as the last
 * item. A tap sets a min-only range and then sends the summary to filterOption. On creation, an
 * empty selection is reset to an open range. A saved minimum is restored by enabling the button
 * whose label matches it and disabling every other button.
 */
package app.filter.picker

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.selection.FilterSelection
import app.filters.valuegrid.ValueGridAdapter
import c.a.a.c.holder.Holder
import app.list.GridSpacingItemDecoration
import app.savedsearches.SavedSearchListener
import app.savedsearches.ViewFactory
import com.veldavan.dal.network.services.bootstrap.enums.FilterControl
import com.veldavan.veldavan.R

class MinButtonsViewFactory : ViewFactory {
    val filterControl = FilterControl.MinOnlyButtons

    override fun createView(
        parent: ViewGroup,
        selectedFilter: FilterSelection,
        filterOption: SavedSearchListener
    ): View {
        return RecyclerView(parent.context).apply {
            val rawItems = selectedFilter.filter.getFormattedValues()
            // The shared "all" label is set before it is appended as an item below.
            ValueGridAdapter.ALL = context.getString(R.string.all)
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(
                GridSpacingItemDecoration(
                    context, R.dimen.default_grid_padding, R.dimen.default_grid_padding
                )
            )
            val items = rawItems.map { Holder(it) }.toMutableList()
            // Unlike the checkbox grid, "all" goes at the end, after the value buttons.
            items.add(Holder(ValueGridAdapter.ALL, true))

            adapter = ValueGridAdapter(items) { newMin ->
                selectedFilter.setRange(newMin, null)
                filterOption.onMessage(selectedFilter.getFormattedSummary().orEmpty())
            }

            if (selectedFilter.selectedValues.isEmpty()) {
                selectedFilter.setRange(null, null)
            } else {
                val adapter = adapter as ValueGridAdapter
                // Index 0 is the saved minimum. A null value leaves the grid untouched.
                val value = selectedFilter.getDisplayValues()[0]
                if (value != null) {
                    val selectedItem = adapter.items.first { it.value == value }
                    selectedItem.enabled = true
                    // Only one button stays enabled, so the grid shows a single choice.
                    adapter.items.filter { it != selectedItem }.forEach { it.enabled = false }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
