/*
 * Loads nearby home sale data for an owned property's zipcode as soon as the item is built, then
 * loads images for the first result, exposing the progress as observable flags for data binding.
 * The lookup in init sets showLoader, noSearchDetails and suppressed, and on success calls
 * fetchImages, which resolves the property by id and requests its images. Both subscriptions go
 * into compositeDisposable. The two comparison methods match items by layoutType, then by address
 * id and verified flag.
 */
package app.nearby.view

import android.content.res.Resources
import app.adapter.ListItem
import app.homeowner.dashboard.HomeownerSelectionModel
import app.rx.disposedBy
import app.rx.timedResponse
import app.wrappers.timer.TimerState
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import app.nearby.spatial.NearbyHomesSource as NearbyHomeSalesRepository
import app.property.lookup.PropertyLookupService as PropertyFactory
import app.property.lookup.PropertyImageData
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.streetView.StaticMapImageService
import app.analytics.AnalyticsUtility
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import androidx.databinding.BaseObservable

/**
 * List item for a nearby home sale.
 */
class NearbyHomeItem(
    val homeProperty: HomeOwnerPropertyModel,
    val selectionCallback: (HomeownerSelectionModel) -> Unit,
    val layoutType: Int = 1
) : ListItem, BaseObservable(), KoinComponent {
  /**
   * Set only when the lookup completes with a first result that is not suppressed; fetchImages
   * does nothing while this is null.
   */
  var searchDetail: QLSpatialSearchDetail? = null

  private val nearbyHomeSalesRepository: NearbyHomeSalesRepository by inject()
  private val propertyFactory: PropertyFactory by inject()
  val mapImageService: StaticMapImageService by inject()
  val analyticsUtility: AnalyticsUtility by inject()
  val resources: Resources by inject()

  /**
   * Collects the lookup and image subscriptions so they can be disposed together.
   */
  val compositeDisposable = CompositeDisposable()

  var noSearchDetails = false
  var images: List<PropertyImageData>? = null

  var suppressed = false
  var showLoader = false
    set(value) {
      field = value
      // Notify bindings that the loader flag changed
      notifyPropertyChanged(155)
    }

  init {
    val zipcode = homeProperty.property.address.zipcode

    // With a null zipcode no lookup runs, so every flag keeps its default and no images load.
    zipcode?.let {
      nearbyHomeSalesRepository.findNearbyHomes(it)
          .timedResponse()
          .subscribe(
              { response ->
                suppressed = false
                // Success needs all three: COMPLETE state, a non-null first result and a response
                // not flagged suppressed.
                if (response.state == TimerState.COMPLETE && response.response?.results?.firstOrNull() != null && !response.response.suppressed) {
                  searchDetail = response.response.results.firstOrNull()
                  // Now that search data is available, fetch the image for this listing
                  fetchImages()
                } else {
                  // A LATE state only turns the loader on and leaves noSearchDetails and
                  // suppressed as they are.
                  if (response.state == TimerState.LATE) {
                    showLoader = true
                  } else {
                    // Reached for any other outcome, such as COMPLETE with no results or a
                    // suppressed response.
                    Timber.w("Property Suppressed $searchDetail")
                    noSearchDetails = true
                    suppressed = response.response?.suppressed == true
                    showLoader = false
                  }
                }
                // Other flags change without their own notification, so all bindings are refreshed
                // at once.
                notifyChange()
              },
              { e ->
                Timber.e(e, "NearbyHomesList")
                noSearchDetails = true
                showLoader = false
                notifyChange()
              }
          ).addTo(compositeDisposable)
    }
  }

  fun fetchImages() {
    searchDetail?.let { searchDetail ->
      propertyFactory.findById(searchDetail.address.id)
          .flatMap { property -> mapImageService.getPropertyImages(property.address, property.mls?.regulations?.attributionLogoUrlIfAllowed, property.bestPhotos) }
          .subscribe({ loadedImages ->
            images = loadedImages
            // The setter already notifies its own field; notifyChange then also refreshes bindings
            // that read images.
            showLoader = false
            notifyChange()
          }, Timber::e)
          .disposedBy(compositeDisposable)
    }
  }

  /**
   * Any two NearbyHomeItems with the same layoutType count as the same item, whatever property
   * they show.
   */
  override fun areItemsTheSame(item: ListItem) =
      item is NearbyHomeItem && item.layoutType == layoutType

  override fun areContentsTheSame(item: ListItem): Boolean {
    // The cast throws if item is not a NearbyHomeItem, so this must only see items that
    // areItemsTheSame matched.
    val otherNearbyHome = item as NearbyHomeItem
    return otherNearbyHome.homeProperty.property.address.id == homeProperty.property.address.id
        && otherNearbyHome.homeProperty.homeData?.verified == homeProperty.homeData?.verified
  }
}
