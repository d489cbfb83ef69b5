package com.veldavan.veldavan.search

import app.analytics.AnalyticsTracker

/**
 * The preview card's tap: the card opens the property's details itself, and hands the address id here, which
 * logs that the details were entered from the map's preview card.
 */
class PreviewClickListener(private val fragment: PropertyPreviewFragment) : (Long) -> Unit {
    override fun invoke(addressId: Long) {
        fragment.analyticsUtility.logEvent(
            AnalyticsTracker.EventName.ClickEnterPdp,
            AnalyticsTracker.EventCategory.Map,
            hashMapOf("address_id" to addressId)
        )
    }
}
