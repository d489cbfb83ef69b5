/*
 * Builds a wheel picker for an upper bound only, through PickerFactory.createPicker, with a "no
 * maximum" label passed in. The wheel is positioned on any saved maximum, and each scroll writes a
 * max-only range and then sends the summary to filterOption.
 */
package app.filter.picker

import android.view.View
import android.view.ViewGroup
import app.filter.selection.FilterSelection
import app.savedsearches.SavedSearchListener
import com.veldavan.dal.network.services.bootstrap.enums.FilterControl
import com.veldavan.veldavan.R
import com.weigan.loopview.OnItemSelectedListener

class MaxPickerViewFactory : PickerFactory() {
    val filterControl = FilterControl.MaxOnlyPicker

    override fun createView(
        parent: ViewGroup,
        selectedFilter: FilterSelection,
        filterOption: SavedSearchListener
    ): View {
        // The filter's customization text is used if present; otherwise the default "max" string
        // is used.
        val customLabel = selectedFilter.filter.getControlCustomizationString("custom_no_max_text")
            ?: parent.context.getString(R.string.max)
        return createPicker(parent.context, selectedFilter, customLabel).apply {
            if (selectedFilter.selectedValues.isEmpty()) {
                selectedFilter.setRange(null, null)
            } else {
                // Index 1 of the display values holds the saved maximum.
                setInitPosition(items.indexOf(selectedFilter.getDisplayValues()[1]))
            }
            setListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    // Index 0 is the no-max entry and gives an open range. Index 3 sets items[3]
                    // as the max. The min is always cleared.
                    selectedFilter.setRange(null, max = if (index == 0) null else items[index])
                    filterOption.onMessage(selectedFilter.getFormattedSummary().orEmpty())
                }
            })
        }
    }
}
