package app.filters.range

import c.i.a.d

class MinPickerListener(val rangePicker: RangePicker) : d{
    override fun a(position: Int) {
        val minItemSelected = rangePicker.minValues[position]
        rangePicker.currentMin = if (minItemSelected == rangePicker.noMinText) null else minItemSelected
        rangePicker.updateMaxPicker()
        rangePicker.onRangeSelected(rangePicker.currentMin,rangePicker.currentMax)
    }
}
