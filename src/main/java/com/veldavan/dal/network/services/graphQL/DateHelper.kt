/*
 * Returns the current date and time moved back the given number of calendar years.
 */
package com.veldavan.dal.network.services.graphQL

import java.util.Calendar
import java.util.Date

object DateHelper {

    fun getYearsAgo(years: Int): Date = Calendar.getInstance().apply { add(Calendar.YEAR, -years) }.time
}
