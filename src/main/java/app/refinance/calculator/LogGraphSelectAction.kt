package app.refinance.calculator

import app.analytics.AnalyticsConstants

class LogGraphSelectAction(val presenter: PropertyToItemsMapper) : () -> Unit {
    override fun invoke() {
        presenter.presenter.analyticsUtility
            .logEvent(AnalyticsConstants.Event.ClickOwnerRefiGraphSelect, AnalyticsConstants.Category.Homeowner)
    }
}
