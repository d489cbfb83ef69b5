/*
 * Pulls the bath improvement value out of a PropertyImprovements response, for use in an Rx map.
 */
package app.home.improvement.gla

import com.veldavan.dal.network.services.homeImprovement.PropertyImprovements
import io.reactivex.functions.Function

internal object BathValueMapper : Function<PropertyImprovements, Int> {
    override fun apply(t: PropertyImprovements): Int =
        t.improvements?.bath?.value ?: 0
}
