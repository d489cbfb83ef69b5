/*
 * Supplies the nearby-homes screen with the nearby sales lookup for a property and turns the
 * result into list items. nearbyHomeSales yields a pair of the property and its results, and
 * viewModelsForProperty turns that pair into a header followed by one card per result. The
 * repositories are injected lazily through Koin.
 */
package app.home.nearby

import app.adapter.ListItem
import app.nearby.homes.header.NearbyHomesHeaderItem
import app.nearby.homes.sold.SearchPropertyItem
import app.base.BaseViewModel
import app.di.HomeDataService as HomeOwnerRepository
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import app.nearby.spatial.NearbyHomesSource as NearbyHomeSalesRepository
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import app.analytics.AnalyticsUtility
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.inject

class NearbyHomesDetailViewModel : BaseViewModel(), KoinComponent {

    private val analyticsUtility: AnalyticsUtility by inject()
    /**
     * This is public because the fragment calls it directly to fetch the property before the
     * nearby lookup.
     */
    val homeOwnerRepository: HomeOwnerRepository by inject()
    private val nearbyHomesSalesRepository: NearbyHomeSalesRepository by inject()

    /**
     * If the address has no zipcode, no request is made and the result is the property with an
     * empty list. Otherwise the repository result is unwrapped to its results and paired with the
     * same property.
     */
    fun nearbyHomeSales(property: HomeOwnerProperty) =
        property.address.zipcode?.let { zipcode ->
            nearbyHomesSalesRepository.findNearbyHomes(zip = zipcode)
                .map(NearbyHomesResultsMapper).map(PropertyPairer(property))
        } ?: Single.just(Pair(property, emptyList<QLSpatialSearchDetail>()))

    fun viewModelsForProperty(pair: Pair<HomeOwnerProperty, List<QLSpatialSearchDetail>>): List<ListItem> {
        val list = mutableListOf<ListItem>().apply {
            // The header always comes first and receives the first result, or null when there are
            // no results.
            add(NearbyHomesHeaderItem(pair.second.firstOrNull()))
            addAll(pair.second.map {
                SearchPropertyItem(it, pair.first)
            }.toMutableList().apply {
                // Only the first card is marked imagesLoaded, and with zero results nothing is
                // marked.
                firstOrNull()?.imagesLoaded = true
            })
        }
        return list.toList()
    }

}
