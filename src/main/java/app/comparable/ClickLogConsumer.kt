/*
 * Logs a property-details comparable click analytics event through the owning CompListConsumer's
 * view model for every selection payload, ignoring the payload's contents.
 */
package app.comparable

import app.analytics.AnalyticsTracker
import app.propertydetails.PropertySelectionPayload
import io.reactivex.functions.Consumer

internal class ClickLogConsumer(val owner: CompListConsumer)
    : Consumer<PropertySelectionPayload> {
    override fun accept(t: PropertySelectionPayload) {
        owner.viewModel.analyticsUtility.logEvent(
                AnalyticsTracker.EventName.ClickPropDetailsComp,
                AnalyticsTracker.EventCategory.PropertyDetails
        )
    }
}
