/*
 * Pool variant of the improvement item. Because canFetch() returns false, selecting it takes
 * effect at once, with no square-footage prompt and no network request. Its fetch asks for the
 * property's improvements without a size and keeps only the pool value.
 */
package app.home.improvement.gla

import app.home.improvement.condition.AdjustableItem
import app.improvements.ImprovementsRepository
import com.veldavan.dal.network.services.homeImprovement.PropertyImprovements
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import org.koin.core.KoinComponent
import org.koin.core.inject

class PoolViewModel(
    propertyId: Long,
    value: Int,
    tag: String?,
    disposables: CompositeDisposable,
    onChanged: (() -> Unit)? = null
) : ImprovementViewModel(propertyId, value, tag, disposables, onChanged), AdjustableItem {

    val homeImprovementRepository: ImprovementsRepository by inject()

    override fun fetchImprovementValue(propertyId: Long, squareFeet: Int): Single<Int> {
        return homeImprovementRepository
                .improvementsForProperty(propertyId)
                .map(PoolCountMapper)
    }

    /**
     * Returning false sends both the view click and toggle() down the no-fetch branch, so value
     * keeps the number passed to the constructor.
     */
    override fun canFetch(): Boolean { return false }

    /**
     * A response with no improvements or no pool entry maps to 0.
     */
    private object PoolCountMapper : Function<PropertyImprovements, Int> {
        override fun apply(improvements: PropertyImprovements): Int {
            return improvements.improvements?.pool?.value ?: 0
        }
    }
}
