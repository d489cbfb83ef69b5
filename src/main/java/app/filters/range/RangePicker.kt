/*
 * Builds a min/max selector from a filter definition's formatted values and reports each change as
 * two nullable strings, where null means no bound. Both wheels start with only their no-bound
 * label, are filled by the two update methods, and get listeners last, so setup reports nothing.
 * Each listener writes its own bound, then rebuilds the opposite wheel from the full value list.
 */
package app.filters.range

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.veldavan.dal.network.services.bootstrap.models.FilterDefinition
import com.veldavan.veldavan.R
import com.weigan.loopview.LoopView

//A min/max range picker made of two loop views. The filter definition may provide a custom "no max" label;
//each picker only offers values that fit the other picker's current choice.
class RangePicker(viewGroup : ViewGroup, val filterDefinition: FilterDefinition, val onRangeSelected : (String?, String?) -> Unit) {
    /**
     * Index 0 of each wheel holds one of these labels; choosing it maps to null.
     */
    val noMinText : String
    val noMaxText : String
    /**
     * null means no bound; written by the listeners.
     */
    var currentMin : String? = null
    var currentMax : String? = null
    var minValues : MutableList<String>
    var maxValues : MutableList<String>
    val view : View
    val minPicker : LoopView
    val maxPicker : LoopView

    init {
        noMinText = viewGroup.context.getString(R.string.no_min)
        noMaxText = filterDefinition.getControlCustomizationString("custom_no_max_text") ?: viewGroup.context.getString(R.string.no_max)

        minValues = mutableListOf(noMinText)
        maxValues = mutableListOf(noMaxText)

        view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_min_max_pickers,viewGroup, false)
        minPicker = view.findViewById(R.id.minPicker)
        maxPicker = view.findViewById(R.id.maxPicker)

        minPicker.setItems(minValues)
        minPicker.setInitPosition(0)
        minPicker.setItemsVisibleCount(7)
        minPicker.setTextSize(16f)
        minPicker.setNotLoop()

        maxPicker.setItems(maxValues)
        maxPicker.setInitPosition(0)
        maxPicker.setItemsVisibleCount(7)
        maxPicker.setTextSize(16f)
        maxPicker.setNotLoop()

        updateMinPicker()
        updateMaxPicker()

        minPicker.setListener(MinPickerListener(this))
        maxPicker.setListener(MaxPickerListener(this))
    }

     fun updateMaxPicker() {
        // Keeps values after the current min: with values 1, 2, 3, 4 and min 2 this gives 3, 4,
        // shown as no max, 3, 4. A min not in the list keeps all values.
        var newMaxValues = filterDefinition.getFormattedValues().toMutableList()
        val currentMin = currentMin
        if (currentMin != null) {
            val minIndex = newMaxValues.indexOf(currentMin)
            newMaxValues = if (minIndex == -1)
                newMaxValues
            else
                newMaxValues.subList(minIndex + 1, newMaxValues.size)
        }
        newMaxValues.add(0, noMaxText)
        maxValues = newMaxValues
        maxPicker.setItems(maxValues)
        // The current max is still in the list, because the minimum wheel only offers values
        // before it.
        currentMax?.let {
            maxPicker.setCurrentPosition(maxValues.indexOf(it))
        }
    }

     fun updateMinPicker() {
        var newMinValues = filterDefinition.getFormattedValues().toMutableList()
        val currentMax = currentMax
        if (currentMax != null) {
            val maxIndex = newMinValues.indexOf(currentMax)
            // Keeps values before the current max: with 1, 2, 3, 4 and max 3 this gives 1, 2,
            // shown after the no-min label.
            newMinValues = if (maxIndex == -1) newMinValues else newMinValues.subList(0, maxIndex)
        }
        newMinValues.add(0, noMinText)
        minValues = newMinValues
        minPicker.setItems(minValues)
    }



}
