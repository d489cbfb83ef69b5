/*
 * Function object that logs the loan-amount edit click under Homeowner through the host's
 * analytics utility.
 */
package app.homeowner.edit

import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName

class LoanAmountEditLog(val host: HomeOwnerEditViewModel) : () -> Unit {
    override fun invoke() {
        host.analyticsUtility.logEvent(EventName.ClickOwnerEditLoanAmount, EventCategory.Homeowner)
    }
}
