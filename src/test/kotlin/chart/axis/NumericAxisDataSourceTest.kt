package chart.axis

import org.junit.Assert.assertEquals
import org.junit.Test

class NumericAxisDataSourceTest {

    /** An axis over [min, max] with [ticks] ticks whose labels drop the fraction, as the year axis does. */
    private fun axis(min: Long, max: Long, ticks: Int) = object : NumericAxisDataSource() {
        override fun getTitle(): String? = null
        override fun getTickCount() = ticks
        override fun getMinValue() = min
        override fun getMaxValue() = max
        override fun formatLabel(value: Double, index: Int) = value.toLong().toString()
    }

    private fun NumericAxisDataSource.labels() = (0 until getTickCount()).map { getTickLabel(it) }

    @Test
    fun ticksRunEvenlyFromTheMinimumToTheMaximum() {
        // The labels follow a step of (max − min) / (ticks − 1): 20 / 4 = 5 here, and 7 / 3 ≈ 2.33
        // truncated gives 2 and 4 below.
        assertEquals(listOf("2020", "2025", "2030", "2035", "2040"), axis(2020, 2040, 5).labels())
        // a range that thirds don't divide still ends on its maximum
        assertEquals(listOf("0", "2", "4", "7"), axis(0, 7, 4).labels())
    }

    @Test
    fun aSingleTickShowsTheMinimum() {
        // With one tick there is no step, and the minimum alone is shown.
        assertEquals(listOf("300"), axis(300, 900, 1).labels())
    }
}
