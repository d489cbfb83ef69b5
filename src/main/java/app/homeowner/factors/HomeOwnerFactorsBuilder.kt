/*
 * Adapts HomeOwnerPropertyFactors to an RxJava Function, so a stream of HomeOwnerProperty values
 * can be mapped straight to list rows through buildFactors.
 */
package app.homeowner.factors

import app.adapter.ListItem
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import io.reactivex.functions.Function

class HomeOwnerFactorsBuilder(private val factors: HomeOwnerPropertyFactors) : Function<HomeOwnerProperty, List<ListItem>> {

    override fun apply(property: HomeOwnerProperty): List<ListItem> {
        return factors.buildFactors(property)
    }
}
