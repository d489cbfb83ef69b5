/*
 * Holds an amortization schedule and combines it with a property's value forecast to estimate the
 * loan balance and equity a given number of months ahead. Both public methods first pick a
 * forecast element for the month offset, then use that element's month to look up a matching
 * payment and read its balance.
 */
package com.veldavan.dal.network.services.mortgage

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.dal.network.services.propertyService.models.HpiElement

import java.util.Calendar
import java.util.Date

import kotlin.math.roundToInt

@Keep
data class MortgageSchedule(
    @param:JsonProperty("monthly_payment")
    val monthlyPayment: Int?,
    @param:JsonProperty("num_of_payments")
    val numberOfPayments: Int?,
    @param:JsonProperty("total_interest_paid")
    val totalInterestPaid: Int?,
    val payments: List<MortgagePayment>?
) {
    private fun getForecastedAvm(model: HomeOwnerPropertyModel, months: Int): HpiElement? {
        // Turns the month count into a zero-based index, so months 1 maps to index 0, and zero or
        // negative months also map to 0.
        val monthsBefore = Math.max(months - 1, 0)

        // Falls back to the zip HPI forecast when the block forecast is missing, too short or doesn't reach far enough
        var forecastedAvms = model.property.block?.valueTsForecast
        val hpiForecasts = model.property.zip?.hpiForecast
        if (forecastedAvms == null || forecastedAvms.size < 12) {
            if (hpiForecasts.isNullOrEmpty())
                return null

            forecastedAvms = hpiForecasts
        } else if (months > forecastedAvms.size && !hpiForecasts.isNullOrEmpty()) {
            forecastedAvms = hpiForecasts
        }
        // Clamps past the end to the last element, e.g. months 30 against 24 remaining entries
        // picks index 23.
        val currentForecastedAvmIdx = if (monthsBefore >= forecastedAvms!!.size)
            forecastedAvms.size - 1
        else
            monthsBefore

        return forecastedAvms[currentForecastedAvmIdx]
    }

    private fun getPayment(startDate: Date): MortgagePayment? {
        val start = Calendar.getInstance()
        start.time = startDate
        return payments?.find { payment ->
            payment.date?.let { paymentDate ->
                val paymentCalendar = Calendar.getInstance().also { it.time = paymentDate }
                // Matches the first payment in the same year whose month is the start month or
                // later, so the order of the list decides which payment wins.
                paymentCalendar.get(Calendar.MONTH) >= start.get(Calendar.MONTH)
                        && start.get(Calendar.YEAR) == paymentCalendar.get(Calendar.YEAR)
            } ?: false
        }
    }

    fun getBalance(model: HomeOwnerPropertyModel, months: Int): Int? =
        getForecastedAvm(model, months)?.month?.let { date ->
            getPayment(date)?.balance
        }

    fun getForecast(model: HomeOwnerPropertyModel, months: Int): Int? =
        getForecastedAvm(model, months)?.let { elem ->
            elem.adjustedValue?.let { avm ->
                if (payments == null)
                    return null
                // If there is no mortgage available equity would just be the residential price
                if (payments.isEmpty())
                    return avm.roundToInt()
                elem.month?.let { date ->
                    val payment = getPayment(date) ?: return avm.roundToInt()
                    payment.balance?.let { balance ->
                        return (avm - balance).roundToInt()
                    }
                }

            }
        }
}
