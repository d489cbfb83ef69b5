/*
 * Logs the ClickPropDetailsCalcEditTaxes analytics event under the PropertyDetails category
 * through the receiver's analyticsUtility each time it is invoked.
 */
package app.mortgage

import app.analytics.AnalyticsTracker

internal class TaxesClickLogger(private val receiver: MortgageCalculatorViewModel2) : () -> Unit {
    override fun invoke() {
        receiver.analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickPropDetailsCalcEditTaxes, AnalyticsTracker.EventCategory.PropertyDetails)
    }

}
