/*
 * Builds the view model behind a listing preview card, choosing the icon, headline, secondary line
 * and footer from a property's market state. The spatial-search and property overloads of `create`
 * copy their source into plain values and pass them to the third `create`, which picks between the
 * on-market and the sold or off-market layout. After construction, the init block subscribes to
 * two injected streams: one sets `isIgnored`, the other may replace `footerText`. Each update
 * tells data binding by numeric field id. Both subscriptions are held in `compositeDisposable`,
 * which this class never disposes itself.
 */
package c.a.a.b.listingpreview

import android.content.res.Resources
import app.listing.details.PropertyDetailsFormatter
import app.property.lookup.CachedPropertyRepository
import app.rx.disposedBy
import app.util.formatCurrency
import androidx.databinding.BaseObservable
import com.veldavan.dal.network.services.ignoredProperties.IgnoredPropertyService
import com.veldavan.dal.network.services.propertyService.enums.ListingStatus
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.util.Date

class ListingPreviewViewModel(
    val addressId: Long,
    val drawableRes: Int,
    var primaryText: String?,
    var secondaryText: String? = null,
    var footerText: String? = null,
    val isLoading: Boolean = false,
    val isHighlighted: Boolean = false
) : BaseObservable(), KoinComponent {

    /**
     * Starts false and is set only by the ignored-status subscription, so it reads false until
     * that stream emits.
     */
    var isIgnored = false
    private val ignoredPropertyService: IgnoredPropertyService by inject()
    private val propertyFactory: CachedPropertyRepository by inject()
    private val resources: Resources by inject()
    /**
     * Disposing this ends both init subscriptions, so later ignored-status or footer updates are
     * dropped.
     */
    val compositeDisposable = CompositeDisposable()

    val selectedSubject = PublishSubject.create<Unit>()
    /**
     * Read-only view of `selectedSubject`: `hide()` stops subscribers from casting it back and
     * emitting, so events must be pushed through `selectedSubject`.
     */
    val selected = selectedSubject.hide()

    /**
     * Reading the `by inject()` services here resolves them from Koin during construction, so Koin
     * must already be started before any instance is built.
     */
    init {
        (
            ignoredPropertyService.addressStatus(addressId)
                .subscribe({
                    isIgnored = it
                    // notify the binding of the changed property
                    notifyPropertyChanged(115)
                }, Timber::e)).disposedBy(
            compositeDisposable
        )

        (
            propertyFactory.findById(addressId)
                .subscribe(
                    {
                        // A property with no `mls` gives a null id and keeps the footer chosen by
                        // `create`.
                        val mlsId = it.mls?.mlsID
                        // only MLS 812 gets the "listing provided by" footer
                        if (mlsId == 812) {
                            // A null abbreviation leaves the footer unchanged; otherwise this
                            // overwrites any price footer set by `create`.
                            it.mls?.abbreviation?.let { mlsName ->
                                footerText = resources.getString(R.string.listing_provided_by, mlsName)
                                notifyPropertyChanged(62)
                                notifyPropertyChanged(65)
                            }
                        }
                    },
                    Timber::e
                )).disposedBy(
            compositeDisposable
        )
    }

    companion object {
        fun create(searchDetail: QLSpatialSearchDetail, isHighlighted: Boolean = false): ListingPreviewViewModel {
            val addressId = searchDetail.address.id
            val isOnMarket = searchDetail.summary?.isOnMarket
            val listingSaleState = searchDetail.summary?.mlsState?.listingStatus
            val listPrice = searchDetail.summary?.listPrice
            val avmPrice = searchDetail.summary?.avm?.priceMean
            val saleDate = searchDetail.summary?.saleDate
            val salePrice = searchDetail.summary?.salePrice?.toInt()
            return create(addressId, isOnMarket, listingSaleState, listPrice, avmPrice, saleDate, salePrice, isHighlighted)
        }

        fun create(property: Property, isHighlighted: Boolean = false): ListingPreviewViewModel {
            val addressId = property.address.id
            val isOnMarket = property.isOnMarket
            val listingSaleState = property.latestListing?.status
            val listPrice = property.listPrice
            val avmPrice = property.avm?.priceMean
            val saleDate = property.saleDate
            val salePrice = property.salePrice
            return create(addressId, isOnMarket, listingSaleState, listPrice, avmPrice, saleDate, salePrice, isHighlighted)
        }

        /**
         * On market, the sale date, sale price and estimate are unused: the card shows the status
         * line with `listPrice`, a loading placeholder and `isLoading = true`.
         */
        fun create(addressId: Long, isOnMarket: Boolean?, listingSaleState: ListingStatus?, listPrice: Int?, avmPrice: Int?, saleDate: Date? = null, salePrice: Int? = null, isHighlighted: Boolean = false): ListingPreviewViewModel {
            if (isOnMarket == true) {
                val primaryText = PropertyDetailsFormatter.buildStatusLine(listingSaleState, listPrice)
                return ListingPreviewViewModel(addressId, R.drawable.ic_preview_card_logo_blue, primaryText, "Calculating estimated monthly payment...", isLoading = true, isHighlighted = isHighlighted)
            }

            val soldOrOffMarketLabel = PropertyDetailsFormatter.soldOrOffMarketLabel(saleDate, salePrice, listingSaleState)

            val isRecentlySold = PropertyDetailsFormatter.isRecentlySold(saleDate)
            // For example, a recent sale with `salePrice` 450000 shows its formatted sale price
            // and no secondary line. An older one with a null `avmPrice` shows "Unavailable". A
            // recent sale with a null `salePrice` leaves the footer null.
            val footerPrice: String? = if (isRecentlySold) {
                salePrice?.let { it.formatCurrency() }
            } else {
                avmPrice?.let { it.formatCurrency() } ?: "Unavailable"
            }

            return ListingPreviewViewModel(
                addressId,
                R.drawable.ic_preview_card_logo_navy,
                soldOrOffMarketLabel,
                if (isRecentlySold) null else "Acme estimate",
                footerText = footerPrice,
                isHighlighted = isHighlighted
            )
        }
    }
}
