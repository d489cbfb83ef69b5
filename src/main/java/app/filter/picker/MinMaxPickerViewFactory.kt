/*
 * Wraps a RangePicker, which has linked min and max pickers, and writes every change back as a
 * full range before sending the summary to filterOption. On creation, an empty selection becomes
 * an open range. Otherwise the saved bounds are put into the picker, its value lists are rebuilt,
 * and each wheel is positioned on its saved value.
 */
package app.filter.picker

import android.view.View
import android.view.ViewGroup
import app.filter.selection.FilterSelection
import app.filters.range.RangePicker
import app.savedsearches.SavedSearchListener
import app.savedsearches.ViewFactory
import com.veldavan.dal.network.services.bootstrap.enums.FilterControl

class MinMaxPickerViewFactory : ViewFactory {
    val filterControl = FilterControl.MinMaxPicker

    override fun createView(
        parent: ViewGroup,
        selectedFilter: FilterSelection,
        filterOption: SavedSearchListener
    ): View {
        // Each change from either wheel passes both bounds, and they replace the whole range.
        val rangeAdapter = RangePicker(parent, selectedFilter.filter) { min, max ->
            selectedFilter.setRange(min, max)
            filterOption.onMessage(selectedFilter.getFormattedSummary().orEmpty())
        }

        if (selectedFilter.selectedValues.isEmpty()) {
            selectedFilter.setRange(null, null)
        } else {
            val (savedMin, savedMax) = selectedFilter.getDisplayValues()
            // A value matching the "no bound" entry is kept as null
            rangeAdapter.currentMin = savedMin
            if (savedMin == rangeAdapter.noMinText) {
                rangeAdapter.currentMin = null
            }
            // The max list is refreshed after currentMin is set, and the min list after
            // currentMax. Each list is therefore rebuilt with the other bound already in place.
            rangeAdapter.updateMaxPicker()
            rangeAdapter.currentMax = savedMax
            if (savedMax == rangeAdapter.noMaxText) {
                rangeAdapter.currentMax = null
            }
            rangeAdapter.updateMinPicker()
            // Positions are looked up in minValues and maxValues only after both lists have been
            // rebuilt. A null bound puts the wheel at index 0.
            if (savedMin != null) {
                rangeAdapter.minPicker.setInitPosition(rangeAdapter.minValues.indexOf(savedMin))
            } else {
                rangeAdapter.minPicker.setInitPosition(0)
            }
            if (savedMax != null) {
                rangeAdapter.maxPicker.setInitPosition(rangeAdapter.maxValues.indexOf(savedMax))
            } else {
                rangeAdapter.maxPicker.setInitPosition(0)
            }
        }

        return rangeAdapter.view
    }
}
