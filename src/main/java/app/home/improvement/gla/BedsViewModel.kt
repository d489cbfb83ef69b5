/*
 * Supplies the bed-count improvement for a property. A click runs the shared toggle logic in
 * ImprovementViewModel and then logs two homeowner analytics events. When the base class fetches,
 * this class requests the property's improvements with the entered square footage and reduces the
 * response to its beds value.
 */
package app.home.improvement.gla

import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import app.improvements.ImprovementsRepository
import com.veldavan.dal.network.services.homeImprovement.PropertyImprovements
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import org.koin.core.KoinComponent
import org.koin.core.inject

class BedsViewModel(
    propertyId: Long,
    value: Int,
    tag: String?,
    disposables: CompositeDisposable,
    onChanged: (() -> Unit)?
) : ImprovementViewModel(propertyId, value, tag, disposables, onChanged), KoinComponent {

    val homeImprovementRepository: ImprovementsRepository by inject()

    private val analyticsUtility: AnalyticsUtility by inject()

    /**
     * Both events are sent after the base toggle runs, whether that call selected the item,
     * deselected it or returned early because a fetch was still loading.
     */
    override fun toggle() {
        val category = AnalyticsTracker.EventCategory.Homeowner
        super.toggle()
        analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerImprovementBed, category)
        analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerImprovementBedSize, category)
    }

    override fun fetchImprovementValue(propertyId: Long, squareFeet: Int): Single<Int> {
        return homeImprovementRepository
                .improvementsForProperty(propertyId, squareFeet = squareFeet)
                .map(BedsCountMapper)
    }

    /**
     * A response with no improvements or no beds entry maps to 0, so the Single succeeds and value
     * becomes 0 instead of the fetch failing.
     */
    private object BedsCountMapper : Function<PropertyImprovements, Int> {
        override fun apply(improvements: PropertyImprovements): Int {
            return improvements.improvements?.beds?.value ?: 0
        }
    }
}
