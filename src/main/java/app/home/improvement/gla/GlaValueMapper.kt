package app.home.improvement.gla

import com.veldavan.dal.network.services.homeImprovement.PropertyImprovements
import s0.a.e0.n

internal object GlaValueMapper : n<PropertyImprovements, Int> {
    override fun apply(t: PropertyImprovements): Int =
        t.improvements?.addition?.value ?: 0
}
