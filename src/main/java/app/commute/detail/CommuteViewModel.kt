/*
 * Shows how long the trip from a property to a user-chosen address takes by car, bicycle or on
 * foot. fetchCommute records the address in CommuteService, requests all three modes in one call
 * and stores the results. travelMode only picks which result the duration and distance getters
 * read, so switching mode needs no new request. Each change is announced with
 * notifyPropertyChanged so the bound card refreshes.
 */
package app.commute.detail

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import app.rx.disposedBy
import app.rx.observeOnMainSingle
import app.ui.state.ErrorRetryModel
import com.google.android.gms.maps.model.LatLng
import com.veldavan.dal.network.services.commute.Commute
import com.veldavan.dal.network.services.commute.CommuteResults
import com.veldavan.dal.network.services.commute.CommuteService
import com.veldavan.dal.network.services.externalAddress.ExternalAddress
import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.util.Locale

/**
 * The commute card of a property: the travel time and distance from the property to the address the user chose,
 * by car, bicycle or on foot. The chosen address and travel mode are kept by [CommuteService] between properties.
 * Durations come in seconds and distances in metres; the card shows hours, minutes and miles.
 */
class CommuteViewModel(val property: Property) : BaseObservable(), ListItem, KoinComponent {

    enum class TravelMode {
        Driving, Bicycle, Walking
    }

    val analytics: AnalyticsUtility by inject()
    private val commuteService: CommuteService by inject()

    val compositeDisposable = CompositeDisposable()

    var address: ExternalAddress? = commuteService.cachedAddress
        private set

    /**
     * The service's mode is mapped by constant name, so both TravelMode enums must keep the same
     * names or valueOf throws IllegalArgumentException.
     */
    var travelMode: TravelMode = TravelMode.valueOf(commuteService.cachedMethod.name)
        private set

    var results: CommuteResults? = null
        private set

    var loading: Boolean = false
        private set

    var errorShown: Boolean = false
        private set

    /**
     * Retry re-runs fetchCommute with the last chosen address; with none, it does nothing.
     */
    val errorState = ErrorRetryModel("We couldn't load the commute times.") { address?.let { fetchCommute(it) } }

    /**
     * A card opened after an address was chosen for another property fetches at once; otherwise it
     * waits for fetchCommute.
     */
    init {
        address?.let { fetchCommute(it) }
    }

    /** The commute of the chosen travel mode, once the results are in. */
    private val commute: Commute?
        get() = when (travelMode) {
            TravelMode.Driving -> results?.driving
            TravelMode.Bicycle -> results?.cycling
            TravelMode.Walking -> results?.walking
        }

    /**
     * Seconds are rounded to whole minutes. Example: 4000 s gives 66.67, rounded to 67, so the
     * hours text is "1" and the minutes text is "7"; without results, both read "0".
     */
    private val durationInMinutes: Int
        get() = Math.round((commute?.duration ?: 0f) / SECONDS_PER_MINUTE)

    val durationHours: String
        get() = (durationInMinutes / MINUTES_PER_HOUR).toString()

    val durationMinutes: String
        get() = (durationInMinutes % MINUTES_PER_HOUR).toString()

    /**
     * Metres become miles with one decimal place, e.g. 16093.44 m gives "10.0 mi"; Locale.US keeps
     * the decimal point a dot.
     */
    val distanceText: String
        get() = String.format(Locale.US, "%.1f mi", (commute?.distance ?: 0f) / METRES_PER_MILE)

    /** One commute card per property. */
    override fun areItemsTheSame(item: ListItem): Boolean =
        item is CommuteViewModel && item.property.address.id == property.address.id

    /**
     * Only address and travel mode are compared; results are not.
     */
    override fun areContentsTheSame(item: ListItem): Boolean =
        item is CommuteViewModel && item.address == address && item.travelMode == travelMode

    fun setTravelMode(mode: TravelMode) {
        // Returning for the same mode skips the cache write and the refresh notifications.
        if (mode == travelMode) return
        travelMode = mode
        commuteService.cachedMethod = CommuteService.TravelMode.valueOf(mode.name)
        notifyPropertyChanged(BR_TRAVEL_MODE)
        notifyDurations()
    }

    /** Looks up the commute from the property to [address] and shows it; on failure the error banner offers a retry. */
    fun fetchCommute(address: ExternalAddress) {
        // The address is stored, cached and announced before the coordinate checks. An address
        // without coordinates, or a property without a location, still becomes the chosen one but
        // starts no request.
        this.address = address
        commuteService.cachedAddress = address
        notifyPropertyChanged(BR_ADDRESS)

        val to = address.coordinates ?: return
        val latitude = property.geoLocation?.latitude ?: return
        val longitude = property.geoLocation?.longitude ?: return

        setLoading(true)
        setErrorShown(false)
        commuteService.commute(LatLng(latitude.toDouble(), longitude.toDouble()), LatLng(to.latitude, to.longitude))
            .observeOnMainSingle()
            .subscribe({
                results = it
                errorState.clearRetry()
                notifyPropertyChanged(BR_RESULTS)
                notifyDurations()
                setLoading(false)
            }, {
                Timber.e(it)
                errorState.clearRetry()
                setErrorShown(true)
                setLoading(false)
            })
            .disposedBy(compositeDisposable)
    }

    private fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyPropertyChanged(BR_LOADING)
    }

    private fun setErrorShown(shown: Boolean) {
        errorShown = shown
        errorState.show = shown
        notifyPropertyChanged(BR_ERROR_SHOWN)
    }

    /**
     * Duration and distance both derive from results and travelMode, so a change to either must
     * notify all three.
     */
    private fun notifyDurations() {
        notifyPropertyChanged(BR_DURATION_HOURS)
        notifyPropertyChanged(BR_DURATION_MINUTES)
        notifyPropertyChanged(BR_DISTANCE_TEXT)
    }

    companion object {
        private const val SECONDS_PER_MINUTE = 60f
        private const val MINUTES_PER_HOUR = 60
        private const val METRES_PER_MILE = 1609.344f

        // the field ids the commute binding (CommuteSelectorBinding) listens to
        private const val BR_ADDRESS = 5
        /**
         * Each id must match the one data binding generated for the same property, or the
         * notification refreshes a different binding expression or none.
         */
        private const val BR_DISTANCE_TEXT = 74
        private const val BR_RESULTS = 83
        private const val BR_DURATION_HOURS = 112
        private const val BR_LOADING = 156
        private const val BR_DURATION_MINUTES = 165
        private const val BR_ERROR_SHOWN = 177
        private const val BR_TRAVEL_MODE = 247
    }
}
