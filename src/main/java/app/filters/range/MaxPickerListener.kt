/*
 * Stores a maximum wheel choice as currentMax, with the no-max label becoming null, narrows the
 * minimum wheel, then reports both bounds.
 */
package app.filters.range

import com.weigan.loopview.OnItemSelectedListener

class MaxPickerListener(val rangePicker: RangePicker) : OnItemSelectedListener {
    override fun onItemSelected(position: Int) {
        val maxItemSelected = rangePicker.maxValues[position]
        rangePicker.currentMax = if (maxItemSelected == rangePicker.noMaxText) null else maxItemSelected
        rangePicker.updateMinPicker()
        rangePicker.onRangeSelected(rangePicker.currentMin,rangePicker.currentMax)
    }
}
