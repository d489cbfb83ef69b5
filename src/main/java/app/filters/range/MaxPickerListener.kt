package app.filters.range

import c.i.a.d

class MaxPickerListener(val rangePicker: RangePicker) : d {
    override fun a(position: Int) {
        val maxItemSelected = rangePicker.maxValues[position]
        rangePicker.currentMax = if (maxItemSelected == rangePicker.noMaxText) null else maxItemSelected
        rangePicker.updateMinPicker()
        rangePicker.onRangeSelected(rangePicker.currentMin,rangePicker.currentMax)
    }
}
