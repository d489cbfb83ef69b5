/*
 * Turns one spatial-search result into display strings for a property preview and exposes each as
 * an Rx stream that upgrades when the full record loads. The init block seeds every
 * BehaviorSubject from the summary, so subscribers get a value at once. It then looks up the full
 * property by address id, and on success pushes a real square footage and a photo or street-view
 * image. A separate subscription mirrors the address's watchlist state. Every subscription is
 * added to compositeDisposable, which the owner must dispose to stop later callbacks.
 */
package app.melbevio.preview.adapter

import android.content.Context
import app.listing.details.PropertyDetailsFormatter
import app.rx.disposedBy
import app.rx.observeOnMainSingle
import app.util.formatCurrency
import app.util.formatPropertyType
import app.property.lookup.CachedPropertyRepository
import app.auth.session.UserSessionStore
import app.watchlist.WatchlistManager
import com.veldavan.dal.network.services.propertyService.enums.ListingStatus
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.streetView.StaticMapImageService
import com.veldavan.veldavan.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.text.NumberFormat
import java.util.Locale
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * Collaborators come from Koin through inject(), so they resolve lazily on first use inside init;
 * selectAction receives a Single<Property> rather than a loaded property.
 */
class PropertyDetailsPresenter(
    initialDetails: QLSpatialSearchDetail,
    loginAction: () -> Unit,
    val selectAction: (Single<Property>) -> Unit,
    private val context: Context
) : KoinComponent {
    data class WatchlistButtonState(val imageResourceId: Int, val buttonColorId: Int)

    /**
     * Holds the full-details, street-view and watchlist subscriptions; nothing in this class
     * disposes it.
     */
    val compositeDisposable = CompositeDisposable()
    val addressId: Long
    private val userWorkflow: UserSessionStore by inject()
    private val propertyFactory: CachedPropertyRepository by inject()
    /**
     * The image size is read only when the full property arrives and no photo URL exists, so set
     * it before that callback fires to affect the street-view request.
     */
    var imageWidth: Int = 390
    var imageHeight: Int = 270

    private val watchlistService: WatchlistManager by inject()
    /**
     * Starts at false and changes only when observeWatched emits for this addressId.
     */
    val _isOnWatchlist: BehaviorSubject<Boolean>
    /**
     * A missing summary or listing status counts as UNKNOWN, which makes the preview inactive.
     */
    val isActive: Boolean

    private val unitSubject: BehaviorSubject<String>
    val unitStream: Observable<String>

    private val streetAddressSubject: BehaviorSubject<String>
    val streetAddressStream: Observable<String>

    private val addressTextSubject: BehaviorSubject<String>
    val addressTextStream: Observable<String>

    private val bedsSubject: BehaviorSubject<String>
    val bedsStream: Observable<String>

    private val bathsSubject: BehaviorSubject<String>
    val bathsStream: Observable<String>

    private val sqftSubject: BehaviorSubject<String>
    val sqftStream: Observable<String>

    enum class MapImageType {
        MLS, Map
    }

    data class MapImageUrl(val type: MapImageType, val stringUrl: String?, val attributionUrl: String?)

    internal val mapImageUrlSubject: BehaviorSubject<MapImageUrl>
    val mapImageUrlStream: Observable<MapImageUrl>

    private val propertyTypeSubject: BehaviorSubject<String>
    val propertyTypeStream: Observable<String>

    private val listingStatusSubject: BehaviorSubject<String>
    val listingStatusStream: Observable<String>

    internal val staticMapService: StaticMapImageService by inject()

    private val titleColorIdSubject: BehaviorSubject<Int>
    val titleColorIdStream: Observable<Int>

    private val priceSubject: BehaviorSubject<String>
    val priceStream: Observable<String>

    private val listPriceSubject: BehaviorSubject<String>
    val listPriceStream: Observable<String>

    private val sqftPattern: String

    val fullDetails: Single<Property>

    init {
        addressId = initialDetails.address.id
        _isOnWatchlist = BehaviorSubject.createDefault(false)
        _isOnWatchlist.map(WatchlistIconMapper())
        var listingStatus: ListingStatus = initialDetails.summary?.mlsState?.listingStatus ?: ListingStatus.UNKNOWN
        val saleDate = initialDetails.summary?.saleDate
        // UNKNOWN, EXPIRED, CANCELLED and WITHDRAWN are always inactive; any other status is
        // active unless the formatter reports a recent sale for saleDate.
        when (listingStatus) {
            ListingStatus.UNKNOWN, ListingStatus.EXPIRED, ListingStatus.CANCELLED,
            ListingStatus.WITHDRAWN -> {
                isActive = false
            }
            else -> {
                isActive = !PropertyDetailsFormatter.isRecentlySold(saleDate)
            }
        }
        val unit: String?  = initialDetails.address.unit
        unitSubject = BehaviorSubject.createDefault(unit?:"")
        unitStream = unitSubject

        // With street "12 Main St" and unit "4B" this gives "12 Main St. 4B"; a unit alone gives
        // "4B"; no unit gives the street, and if both are null the subject falls back to an empty
        // string.
        val street: String? = with(initialDetails.address) {
            unit?.let {
                streetAddress?.let {
                    "$streetAddress. $unit"
                } ?: unit
            }?: streetAddress

        }

        streetAddressSubject = BehaviorSubject.createDefault(street?:"")
        streetAddressStream = streetAddressSubject


        val cityStateZip = PropertyDetailsFormatter.formatCityStateZip(initialDetails.address)
        addressTextSubject = BehaviorSubject.createDefault(cityStateZip?:"")
        addressTextStream=addressTextSubject


        // A bed count of 3 shows "3 Bed"; a missing summary or count shows the dash placeholder.
        val bedString: String = initialDetails.summary?.beds?.let {
            "$it Bed"
        }?: "- Bed"

        bedsSubject = BehaviorSubject.createDefault(bedString)
        bedsStream=bedsSubject

        // Uses summaryCount from the baths object, with the same dash fallback as beds.
        var bathString = initialDetails.summary?.baths?.summaryCount?.let {
            "$it Bath"
        }?: "- Bath"

        bathsSubject = BehaviorSubject.createDefault(bathString)
        bathsStream=bathsSubject

        // The summary has no living area, so square footage stays a placeholder until the full
        // property loads.
        sqftSubject = BehaviorSubject.createDefault("- sq. ft.")
        sqftStream=sqftSubject


        // The MLS type with null URLs marks "no image yet"; it is replaced by a photo or a map
        // image after the lookup.
        mapImageUrlSubject = BehaviorSubject.createDefault(MapImageUrl(MapImageType.MLS, null, null))
        mapImageUrlStream=mapImageUrlSubject

        val propType = initialDetails.summary?.propertyType
        val propTypeResult= propType?.let {
            formatPropertyType(it)
        }?:""

        propertyTypeSubject= BehaviorSubject.createDefault(propTypeResult)
        propertyTypeStream=propertyTypeSubject

        val properListingStatus = initialDetails.summary?.mlsState?.listingStatus
        // The formatter receives the nullable status and sale date together, so a recent sale can
        // change the label shown for the status.
        val listingStatusResult= with(PropertyDetailsFormatter) { properListingStatus.listingStatusDisplayString(initialDetails.summary?.saleDate) }

        listingStatusSubject= BehaviorSubject.createDefault(listingStatusResult)
        listingStatusStream=listingStatusSubject


        titleColorIdSubject = BehaviorSubject.createDefault(R.color.come_home_title)
        titleColorIdStream=titleColorIdSubject

        // The AVM mean price is formatted as currency; without it the string resource for an
        // unavailable price is shown.
        val avm = initialDetails.summary?.avm
        val propertyPrice =avm?.priceMean?.let {
            it.formatCurrency()
        } ?: context.getString(R.string.property_details_unavailable_price)
        priceSubject=BehaviorSubject.createDefault(propertyPrice)
        priceStream=priceSubject


        var listPrice = initialDetails.summary?.listPrice?.let {
            it.formatCurrency()
        } ?: ""

        listPriceSubject= BehaviorSubject.createDefault(listPrice)
        listPriceStream=listPriceSubject
        sqftPattern = context.getString(R.string.property_details_sqft_pattern)

        // This is the only network lookup started here; if it fails, every stream keeps the
        // placeholder values seeded above.
        fullDetails = propertyFactory.findById(addressId)
        fullDetails
            .observeOnMainSingle()
            .subscribe({
                /*
                 * NOTE: This is the property details request to upgrade the property obaject to
                 * a full property object. It will change our "view" of what the property is.
                 */
                val propertySqft = it.livingSpace?.livingArea

                // The area is converted with toInt() and then grouped by the default locale, so
                // 1234 becomes "1,234" in an English locale before being placed in sqftPattern.
                val formattedSqft = propertySqft?.let {
                    val desiredLocale = Locale.getDefault()
                    val formatter = NumberFormat.getNumberInstance(desiredLocale)
                    val formatted = formatter.format(it.toInt())
                    String.format(sqftPattern, formatted)
                }

                sqftSubject.onNext(formattedSqft ?: "- sq. ft.")


                // Only the first best photo is considered; a photo without an HTTP URL falls
                // through to the street-view request.
                val bestPhoto = it.bestPhotos?.firstOrNull()

                bestPhoto?.representation?.httpUrl?.let { url ->
                    mapImageUrlSubject.onNext(MapImageUrl(MapImageType.MLS, url, it.mls?.regulations?.attributionLogoUrlIfAllowed))
                }?:run {

                    // The nested request is added to the same compositeDisposable, and its errors
                    // are only logged, leaving the MLS placeholder in place.
                    staticMapService.getStreetViewImage(it.address, imageWidth, imageHeight).subscribe(
                        {
                            mapImageUrlSubject.onNext(MapImageUrl(MapImageType.Map, it, null))
                        },
                        Timber::e
                    ).disposedBy(compositeDisposable)

                }
            }
            , {
                Timber.e("FAILED TO LOAD PROPERTY W/ ADDRESS-ID: ${addressId}")
                Timber.e(it)
            })
            .disposedBy(compositeDisposable)

        // BehaviorSubject keeps the latest watch state, so late subscribers get the current value
        // immediately.
        watchlistService.observeWatched(addressId)
            .subscribe({
                _isOnWatchlist.onNext(it)

            })
            .disposedBy(compositeDisposable)

    } // End of property attributes init block

}
