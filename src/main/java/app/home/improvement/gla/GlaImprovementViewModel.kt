package app.home.improvement.gla

import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import app.improvements.HomeImprovementRepository
import s0.a.w
import v.a.f.inject

class GlaImprovementViewModel(
    propertyId: Long,
    code: Int,
    title: String?,
    compositeDisposable: s0.a.c0.b,
    homeValueChanged: (() -> Unit)?
) : ImprovementViewModel(propertyId, code, title, compositeDisposable, homeValueChanged),
    v.a.f.a {

    private val homeImprovementRepository: HomeImprovementRepository by inject()
    private val analyticsUtility: AnalyticsUtility by inject()

    override fun toggle() {
        super.toggle()
        val category = AnalyticsTracker.EventCategory.Homeowner
        analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerImprovementGla, category)
        analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerImprovementGlaSize, category)
    }

    override fun fetchImprovementValue2(propertyId: Long, code: Int): w<Int> = homeImprovementRepository
        .improvementsForProperty(propertyId = propertyId, gla = code)
        .n(GlaValueMapper)
}
