/*
 * Builds a non-wrapping wheel picker from a filter's formatted values, with a leading entry for no
 * value. The shown list stays in items, so a picked position can be mapped back to a value.
 */
package app.filter.picker

import android.content.Context
import android.view.ViewGroup
import app.savedsearches.ViewFactory
import app.filter.selection.FilterSelection
import com.veldavan.veldavan.R
import com.weigan.loopview.LoopView

abstract class PickerFactory : ViewFactory {
    var items = mutableListOf<String>()

    fun createPicker(context: Context, selectedFilter: FilterSelection, noneText: String): LoopView {
        // The first entry stands for "no value selected"
        items = selectedFilter.filter.getFormattedValues().toMutableList()
        // Shifts every value down one place: values ["1","2"] with noneText "Any" give
        // ["Any","1","2"], so position i above 0 is value i-1.
        items.add(0, noneText)
        val picker = LoopView(context)
        picker.setItems(items)
        // Starts on the no-value entry.
        picker.setInitPosition(0)
        picker.setItemsVisibleCount(7)
        picker.layoutParams = ViewGroup.LayoutParams(context.resources.getDimensionPixelSize(R.dimen.default_value_picker_width),
            context.resources.getDimensionPixelSize(R.dimen.default_value_picker_height))
        picker.setTextSize(16f)
        picker.setNotLoop()
        return picker;
    }
}
