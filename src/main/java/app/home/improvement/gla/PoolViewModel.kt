package app.home.improvement.gla

import app.home.improvement.condition.AdjustableItem
import com.veldavan.dal.network.services.homeImprovement.HomeImprovementRepository
import com.veldavan.dal.network.services.homeImprovement.PropertyImprovements
import s0.a.c0.b
import s0.a.e0.n
import s0.a.w
import v.a.f.inject

internal class PoolViewModel(
    propertyId: Long,
    value: Int,
    tag: String?,
    disposables: b,
    onChanged: (() -> Unit)? = null
) : ImprovementViewModel(propertyId, value, tag, disposables, onChanged), AdjustableItem {

    val homeImprovementRepository: HomeImprovementRepository by inject()

    override fun fetchImprovementValue(propertyId: Long, squareFeet: Int): w<Int> {
        return homeImprovementRepository
                .improvementsForProperty(propertyId)
                .n(PoolCountMapper)
    }

    override fun canFetch(): Boolean { return false }

    private object PoolCountMapper : n<PropertyImprovements, Int> {
        override fun apply(improvements: PropertyImprovements): Int {
            return improvements.improvements?.pool?.value ?: 0
        }
    }
}
