package app.nearby.view

import android.content.res.Resources
import app.adapter.ListItem
import app.homeowner.dashboard.HomeownerSelectionModel
import app.util.disposedBy
import com.veldavan.dal.network.rx.timedResponse
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.dal.network.services.nearbyHomes.NearbyHomeSalesRepository
import com.veldavan.dal.network.services.propertyService.PropertyFactory
import app.property.lookup.PropertyImageData
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.streetView.StaticMapImageService
import com.veldavan.veldavan.common.modules.analyticsUtility.AnalyticsUtility
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import r0.k.a
import timber.log.Timber

/**
 * List item for a nearby home sale.
 */
class NearbyHomeItem(
    private val homeProperty: HomeOwnerPropertyModel,
    private val selectionCallback: (HomeownerSelectionModel) -> Unit,
    val layoutType: Int = 1
) : ListItem, a(), KoinComponent {
  private var searchDetail: QLSpatialSearchDetail? = null

  private val nearbyHomeSalesRepository: NearbyHomeSalesRepository by inject()
  private val propertyFactory: PropertyFactory by inject()
  private val mapImageService: StaticMapImageService by inject()
  private val analyticsUtility: AnalyticsUtility by inject()
  private val resources: Resources by inject()

  private val compositeDisposable = CompositeDisposable()

  private var noSearchDetails = false
  private var images: List<PropertyImageData>? = null

  private var suppressed = false
  private var showLoader = false
    set(value) {
      field = value
      // Notify bindings that the loader flag changed
      p(155)
    }

  init {
    val zipcode = homeProperty.property.address.zipcode

    zipcode?.let {
      nearbyHomeSalesRepository.findNearbyHomes(it)
          .timedResponse()
          .subscribe(
              { response ->
                suppressed = false
                if (response.content != null) {
                  searchDetail = response.content
                  // Now that search data is available, fetch the image for this listing
                  fetchImages()
                } else {
                  if (response.errorFromCache != null) {
                    noSearchDetails = true
                  } else {
                    Timber.w("Property Suppressed $searchDetail")
                    suppressed = true
                  }
                }
              },
              { e ->
                Timber.e(e, "NearbyHomesList")
              }
          ).addTo(compositeDisposable)
    }
  }

  private fun fetchImages() {
    searchDetail?.let { searchDetail ->
      propertyFactory.findById(searchDetail.address.id)
          .map { property -> property.images }
          .subscribe({ loadedImages ->
            images = loadedImages
            showLoader = false
          }, Timber::e)
          .disposedBy(compositeDisposable)
    }
  }

  override fun areItemsTheSame(item: ListItem) =
      item is NearbyHomeItem && item.layoutType == layoutType

  override fun areContentsTheSame(item: ListItem): Boolean {
    val otherNearbyHome = item as NearbyHomeItem
    return otherNearbyHome.homeProperty.property.address.id == homeProperty.property.address.id
        && otherNearbyHome.homeProperty.homeData?.verified == homeProperty.homeData?.verified
  }
}
