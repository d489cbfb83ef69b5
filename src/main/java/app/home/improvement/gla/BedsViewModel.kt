package app.home.improvement.gla

import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import com.veldavan.dal.network.services.homeImprovement.HomeImprovementRepository
import com.veldavan.dal.network.services.homeImprovement.PropertyImprovements
import s0.a.c0.b
import s0.a.e0.n
import s0.a.w
import v.a.f.inject

internal class BedsViewModel(
    propertyId: Long,
    value: Int,
    tag: String?,
    disposables: b,
    onChanged: (() -> Unit)?
) : ImprovementViewModel(propertyId, value, tag, disposables, onChanged), v.a.f.a {

    val homeImprovementRepository: HomeImprovementRepository by inject()

    private val analyticsUtility: AnalyticsUtility by inject()

    override fun toggle() {
        val category = AnalyticsTracker.EventCategory.Homeowner
        super.toggle()
        analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerImprovementBed, category)
        analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerImprovementBedSize, category)
    }

    override fun fetchImprovementValue(propertyId: Long, squareFeet: Int): w<Int> {
        return homeImprovementRepository
                .improvementsForProperty(propertyId, squareFeet = squareFeet)
                .n(BedsCountMapper)
    }

    private object BedsCountMapper : n<PropertyImprovements, Int> {
        override fun apply(improvements: PropertyImprovements): Int {
            return improvements.improvements?.beds?.value ?: 0
        }
    }
}
