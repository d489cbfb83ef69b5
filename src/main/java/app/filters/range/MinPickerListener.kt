/*
 * Stores a minimum wheel choice as currentMin, with the no-min label becoming null, narrows the
 * maximum wheel, then reports both bounds.
 */
package app.filters.range

import com.weigan.loopview.OnItemSelectedListener

class MinPickerListener(val rangePicker: RangePicker) : OnItemSelectedListener{
    override fun onItemSelected(position: Int) {
        val minItemSelected = rangePicker.minValues[position]
        rangePicker.currentMin = if (minItemSelected == rangePicker.noMinText) null else minItemSelected
        rangePicker.updateMaxPicker()
        rangePicker.onRangeSelected(rangePicker.currentMin,rangePicker.currentMax)
    }
}
