/*
 * Describes the year axis, spanning the calendar years of the first and last payments. The years
 * are read in the device's default time zone.
 */
package app.equity.chart

import chart.axis.NumericAxisDataSource
import com.veldavan.dal.network.services.mortgage.MortgageSchedule
import java.util.Calendar

class YearSeries(source: MortgageSchedule) : NumericAxisDataSource() {
	private var startYear: Int = 0
	private var endYear: Int = 0

	init {
		val payments = source.payments
		if (payments != null && payments.isNotEmpty()) {
			val date1 = payments.first().date
			val cal1 = Calendar.getInstance()
			cal1.time = date1
			startYear = cal1.get(Calendar.YEAR)

			val date2 = payments.last().date
			val cal2 = Calendar.getInstance()
			cal2.time = date2
			endYear = cal2.get(Calendar.YEAR)
		}
	}

	override fun getTitle(): String = "Year"

	override fun getMaxValue(): Long {
		return endYear.toLong()
	}

	override fun getMinValue(): Long {
		return startYear.toLong()
	}

	override fun getTickCount(): Int {
		// Counts years inclusively and clamps the result to 1..5. A 3-year span gives 3 ticks and
		// a 30-year span gives 5. An empty schedule leaves both years at 0 and gives 1.
		val diff = endYear - startYear + 1
		return if (diff < 5) {
			if (diff > 0) {
				diff
			} else {
				1
			}
		} else {
			5
		}
	}

	override fun formatLabel(value: Double, index: Int): String {
		return value.toInt().toString()
	}
}
