/*
 * GLA variant of ImprovementViewModel. Toggling defers to the base class, then logs the GLA and
 * GLA-size events. The value fetch sends the code as the repository's gla argument and reads the
 * result through GlaValueMapper.
 */
package app.home.improvement.gla

import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import app.improvements.ImprovementsRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject

class GlaImprovementViewModel(
    propertyId: Long,
    code: Int,
    title: String?,
    compositeDisposable: CompositeDisposable,
    homeValueChanged: (() -> Unit)?
) : ImprovementViewModel(propertyId, code, title, compositeDisposable, homeValueChanged),
    KoinComponent {

    private val homeImprovementRepository: ImprovementsRepository by inject()
    private val analyticsUtility: AnalyticsUtility by inject()

    override fun toggle() {
        // The base toggle runs before the events are logged.
        super.toggle()
        val category = AnalyticsTracker.EventCategory.Homeowner
        analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerImprovementGla, category)
        analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerImprovementGlaSize, category)
    }

    override fun fetchImprovementValue(propertyId: Long, code: Int): Single<Int> = homeImprovementRepository
        .improvementsForProperty(propertyId = propertyId, gla = code)
        .map(GlaValueMapper)
}
