/*
 * Adapts a Histogram into the chart configuration for a bar chart of property counts. The init
 * block replaces the incoming bins with evenly sized bins on rounded boundaries. It adds the
 * current property to the bin holding its value and remembers that bin. It then rounds the tallest
 * count up so the y-axis divides into whole steps. The ChartConfig methods only read bins,
 * maxCount, labelCount and selectedBin as init leaves them.
 */
package app.histogram

import android.content.Context
import app.chart.config.ChartConfig
import com.veldavan.dal.network.services.propertyService.models.HistogramBin
import java.text.NumberFormat
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max

class HistogramChartData constructor(val histogram: Histogram) : ChartConfig {

    /**
     * Only sets the divisor for the step size; the number of bins built depends on the rounded
     * start and step.
     */
    val MAX_BIN_COUNT = 8

    var bins: List<HistogramBin> = listOf()
    var maxCount: Int = 0
    var labelCount = 5
    var selectedBin: Int? = null

    override fun getTitle() = "# of Properties"

    override fun getUnit() = histogram.axisLabel

    override fun getMaxValue() = bins.size

    override fun getSeriesCount() = bins.size // Number of bars

    /**
     * Bar height as a fraction of maxCount; a bin with no count is drawn at 0.
     */
    override fun getYPosition(index: Int) = (bins[index].count?.let { it.toFloat() / maxCount } ?: 0.0f)

    /**
     * Centre of each bar in the 0 to 1 range: with 4 bins, index 1 lands at 1.5 / 4 = 0.375.
     */
    override fun getXPosition(index: Int) = (index + 0.5f) / getSeriesCount()

    override fun getLineCount() = labelCount

    override fun getHorizontalLines(context: Context) = null

    override fun getPoints(context: Context) = null

    override fun getAnnotationOffset(i: Int) = (i + 0.5f) / bins.size

    override fun getLabel(index: Int): String? {
        val bin = bins[index]
        val binCount = bin.count ?: return null
        val binStart = bin.start ?: return null
        val binEnd = bin.end ?: return null
        val formattedStart = histogram.formattedValue(binStart)
        val formattedEnd = histogram.formattedValue(binEnd)
        val formattedUnits = if (histogram.units == null) "" else " ${histogram.units}"
        // Bins one unit wide or narrower show only their start value.
        return if (binEnd - binStart <= 1) {
            "$binCount Properties\n$formattedStart$formattedUnits"
        } else {
            "$binCount Properties\n$formattedStart - $formattedEnd$formattedUnits"
        }
    }

    override fun getTooltip(index: Int): String? {
        val bin = bins[index]
        val binStart = bin.start ?: return null
        val binEnd = bin.end ?: return null
        return if (binEnd - binStart <= 1) {
            histogram.formattedValue(binStart)
        } else {
            histogram.formattedValue(0.5f * (binStart + binEnd))
        }
    }

    override fun getColors() = if (selectedBin != null) intArrayOf(selectedBin!!) else intArrayOf()

    /**
     * Gridline labels count down from maxCount: with maxCount 18 and labelCount 6, label 2 reads
     * 18 - 3 * 2 = 12.
     */
    override fun getAxisLabel(i: Int) = NumberFormat.getIntegerInstance().format(maxCount - maxCount / labelCount.toFloat() * i)

    init {

        @Suppress("NAME_SHADOWING")
        val histogram = histogram
        bins = histogram.bins ?: listOf()
        selectedBin = null
        maxCount = 0

        run {
            val maxBinCount = minOf(MAX_BIN_COUNT, bins.size)

            val bins = bins

            // If the first bin has no start or the last has no end, the block exits early, keeping
            // the original bins with maxCount 0.
            var zeroLow = bins.firstOrNull()?.start
            zeroLow ?: return@run
            val high = bins.last().end
            high ?: return@run

            // Starts above 1 are floored to a tiered increment, e.g. 347 uses increment 100 and
            // becomes 300.
            if (zeroLow > 1) {
                // Helps keep numbers nice
                val increment = when {
                    zeroLow <= 10 -> 1f
                    zeroLow <= 100 -> 10f
                    zeroLow <= 1000 -> 100f
                    zeroLow <= 10_000 -> 1000f
                    else -> 10_000f
                }

                zeroLow = floor(1f * zeroLow / increment) * increment
            }

            // Round the step up to a multiple of a nice factor
            var step = (high - zeroLow) / maxBinCount
            // E.g. start 300, end 1000 and 8 bins give step 87.5, factor 20, rounded up to 100, so
            // the loop builds seven bins from 300 to 1000.
            val roundingFactor = when {
                step <= 0.5 -> 0.5f
                step <= 1 -> 1f
                step <= 10 -> 2f
                step <= 100 -> 20f
                step <= 1000 -> 200f
                step <= 10_000 -> 2_000f
                else -> 20_000f
            }
            step = ceil(step / roundingFactor) * roundingFactor

            val newBins = mutableListOf<HistogramBin>()
            var index = 0
            var binStart: Float = zeroLow
            while (binStart < high) {
                val binEnd = binStart + step
                var count = 0

                bins.forEach { oldBin ->
                    val oldBinStart = oldBin.start ?: return@forEach
                    val oldBinEnd = oldBin.end ?: return@forEach
                    val oldBinCount = oldBin.count ?: return@forEach
                    val propertyAverage = (oldBinStart + oldBinEnd) * 0.5
                    // Each old bin's whole count goes to the new bin holding its midpoint, with
                    // the lower edge exclusive and the upper edge inclusive.
                    if (propertyAverage > binStart && propertyAverage <= binEnd) {
                        count += oldBinCount
                    }
                }
                // The property's own value uses the lower edge inclusive and the upper edge
                // exclusive; the matching bin gets one extra count and becomes selectedBin.
                histogram.propertyValue?.let { value ->
                    if (value >= binStart && value < binEnd) {
                        this.selectedBin = index
                        count += 1 // Accounting for current property
                    }
                }

                newBins.add(HistogramBin(count, binStart, binEnd))
                maxCount = max(maxCount, count)
                index += 1
                binStart = binEnd
            }

            // Picks how many axis divisions to draw; counts of 9 or 10 keep the default of 5.
            if (maxCount <= 6) {
                labelCount = maxCount
            } else if (maxCount <= MAX_BIN_COUNT) {
                labelCount = 4
            } else if (maxCount <= 10) {

            } else {
                labelCount = 6
            }
            // Rounds maxCount up to a multiple of labelCount so every gridline is a whole number,
            // e.g. 13 with 6 labels becomes 18.
            maxCount = (ceil(maxCount.toFloat() / labelCount) * labelCount).toInt()

            // The new bins replace the property only here, so the loop above reads the original
            // list through the local copy.
            this.bins = newBins
        }
    }
}
