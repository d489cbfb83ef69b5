/*
 * Inflates a colored range slider with one tick per filter value, labeling each tick through
 * getFormattedValues. The pins start at any saved bounds. Each time a pin is released, the pin
 * indices are turned back into a range and the summary is sent to filterOption.
 */
package app.filter.picker

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.filter.selection.FilterSelection
import app.savedsearches.SavedSearchListener
import app.savedsearches.ViewFactory
import com.veldavan.dal.network.services.bootstrap.enums.FilterControl
import com.veldavan.veldavan.R
import com.veldavan.rangebar.RangeBar

class MinMaxSliderViewFactory : ViewFactory {
    val filterControl = FilterControl.MinMaxSlider

    override fun createView(
        parent: ViewGroup,
        selectedFilter: FilterSelection,
        filterOption: SavedSearchListener
    ): View {
        val viewGroup = LayoutInflater.from(parent.context)
            .inflate(com.veldavan.veldavan.R.layout.view_color_slidebar, parent, false)

        viewGroup.findViewById<RangeBar>(R.id.rangeBar).apply {
            // The formatter receives the tick position, which is used as an index into the
            // formatted values.
            formatter = { selectedFilter.getFormattedValues()[it.toInt()] }
            val colorStrings = parent.context.resources.getStringArray(R.array.connecting_colors)
            val colors = colorStrings.map { Color.parseColor(it) }.toCollection(ArrayList())
            // The filter can ask for the color order to be flipped, so the gradient runs the other
            // way.
            if (selectedFilter.filter.getControlCustomizationBoolean("should_reverse_slider_colors")) colors.reverse()
            connectingLineColors = colors

            val values2 = selectedFilter.getValues()
            // Ticks run from 0 to size-1 in steps of 1, so each tick index equals a value index.
            // For example, six values give ticks 0 to 5.
            tickStart = 0f
            tickEnd = (values2.size - 1).toFloat()
            tickInterval = 1f

            if (selectedFilter.selectedValues.isEmpty()) {
                selectedFilter.setRange(null, null)
            } else {
                // Saved raw values, not display values, are located in getValues. A null min puts
                // the left pin at 0, and a null max puts the right pin at the last tick.
                val (savedMin, savedMax) = selectedFilter.selectedValues
                setRangePinsByIndices(
                    savedMin?.let { values2.indexOf(it) } ?: 0,
                    savedMax?.let { values2.indexOf(it) } ?: values2.size - 1
                )
            }

            setOnRangeBarUpListener(object : RangeBar.OnRangeBarUpListener {
                override fun onPinsChanged(
                    rangeBar: RangeBar,
                    leftPinIndex: Int,
                    rightPinIndex: Int,
                    leftPinValue: String,
                    rightPinValue: String
                ) {
                    // The end ticks mean "no bound". With six values, pins at 0 and 5 give (null,
                    // null), while pins at 2 and 4 give values[2] and values[4].
                    val values2 = selectedFilter.getValues()
                    val min = if (leftPinIndex == 0) null else values2[leftPinIndex]
                    val max = if (rightPinIndex == values2.size - 1) null else values2[rightPinIndex]
                    selectedFilter.setRange(min, max)
                    filterOption.onMessage(selectedFilter.getFormattedSummary().orEmpty())
                }
            })
        }

        return viewGroup
    }
}
