/*
 * Checks how HistogramChartData regroups a Histogram's bins into even buckets and counts the
 * home's own value into one of them. It also checks the colour indexes, the maximum and the labels
 * that result. chart wraps bins in a Histogram whose formatter prints whole numbers with thousands
 * separators.
 */
package app.histogram

import com.veldavan.dal.network.services.propertyService.models.HistogramBin
import org.junit.Assert.assertEquals
import org.junit.Test

class HistogramChartDataTest {

    private fun chart(bins: List<HistogramBin>, propertyValue: Float?, units: String?) = HistogramChartData(
        Histogram("Size", "size", "sq_ft", bins, units, "Square Feet", propertyValue) { "%,d".format(it.toInt()) }
    )

    @Test
    fun neighbourhoodBinsAreRegroupedIntoRoundBucketsCountingTheHomeItself() {
        val data = chart(listOf(HistogramBin(3, 1000f, 1500f), HistogramBin(5, 1500f, 2000f),
            HistogramBin(2, 2000f, 2500f), HistogramBin(1, 2500f, 3000f)), 1800f, "sqft")

        // four buckets of 600 from 1,000; each old bin counts where its middle falls, the home adds one to its own
        assertEquals(listOf(1000f, 1600f, 2200f, 2800f), data.bins.map { it.start })
        // The bin midpoints 1250, 1750, 2250 and 2750 land in buckets 0, 1, 2 and 2. The home's
        // 1,800 adds one to bucket 1: 3, 5+1, 2+1, 0.
        assertEquals(listOf(3, 6, 3, 0), data.bins.map { it.count })
        // The single entry is bucket 1, where the home falls.
        assertEquals(intArrayOf(1).toList(), data.getColors().toList())
        assertEquals(6, data.maxCount)
        // Bucket 1 holds the maximum count of 6 and sits at height 1.
        assertEquals(1f, data.getYPosition(1))
        assertEquals("6 Properties\n1,600 - 2,200 sqft", data.getLabel(1))
    }

    @Test
    fun oneWideBucketsOfSmallCountsAreLabelledWithTheirOneValue() {
        val data = chart(listOf(HistogramBin(2, 1f, 2f), HistogramBin(4, 2f, 3f), HistogramBin(1, 3f, 4f)), null, null)

        assertEquals(listOf(2, 4, 1), data.bins.map { it.count })
        assertEquals(emptyList<Int>(), data.getColors().toList())
        // With no home, no bucket is coloured. With no units, the label has no suffix, and a
        // one-wide bucket shows its one value.
        assertEquals("4 Properties\n2", data.getLabel(1))
        assertEquals(4, data.getLineCount())
    }
}
