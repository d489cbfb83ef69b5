/*
 * Builds a wheel picker for a lower bound only, through PickerFactory.createPicker, with a "no
 * minimum" label passed in. The wheel is positioned on any saved minimum, and each scroll writes a
 * min-only range and then sends the summary to filterOption.
 */
package app.filter.picker

import android.view.View
import android.view.ViewGroup
import app.filter.selection.FilterSelection
import app.savedsearches.SavedSearchListener
import com.veldavan.dal.network.services.bootstrap.enums.FilterControl
import com.veldavan.veldavan.R
import com.weigan.loopview.OnItemSelectedListener

class MinPickerViewFactory : PickerFactory() {
    val filterControl = FilterControl.MinOnlyPicker

    override fun createView(
        parent: ViewGroup,
        selectedFilter: FilterSelection,
        filterOption: SavedSearchListener
    ): View {
        // The filter's customization text is used if present; otherwise the default "min" string
        // is used.
        val customLabel = selectedFilter.filter.getControlCustomizationString("custom_no_min_text")
            ?: parent.context.getString(R.string.min)

        return createPicker(parent.context, selectedFilter, customLabel).apply {
            if (selectedFilter.selectedValues.isEmpty()) {
                selectedFilter.setRange(null, null)
            } else {
                // Index 0 of the display values holds the saved minimum.
                setInitPosition(items.indexOf(selectedFilter.getDisplayValues()[0]))
            }
            setListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    // Index 0 is the no-min entry and gives an open range. Index 2 sets items[2]
                    // as the min. The max is always cleared.
                    selectedFilter.setRange(min = if (index == 0) null else items[index], max = null)
                    filterOption.onMessage(selectedFilter.getFormattedSummary().orEmpty())
                }
            })
        }
    }
}
