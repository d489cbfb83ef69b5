package app.map

import android.content.Context
import android.location.Geocoder
import android.location.Location
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import org.koin.core.context.KoinContextHandler

/** The device's last known location as a stream: one item when a fix is known, none otherwise. */
fun LocationProvider.getLatestLocation(): Observable<Location> =
    Observable.fromCallable { listOfNotNull(lastLocation()) }.flatMapIterable { it }

/** The locations the search bar follows: the device's last known one. */
fun LocationProvider.observeLocation(): Observable<Location> = getLatestLocation()

/** A place name shown for a location. */
data class LocationName(val name: String)

/**
 * The name of the place at [location] (its town, else its street/feature name) from the platform geocoder,
 * or "Current Location" when the geocoder knows none.
 */
fun LocationProvider.nameFromLocation(location: Location): Single<LocationName> = Single.fromCallable {
    val context = KoinContextHandler.get().get<Context>()
    val address = try {
        Geocoder(context, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
    } catch (e: java.io.IOException) {
        null
    }
    LocationName(address?.locality ?: address?.featureName ?: "Current Location")
}.subscribeOn(Schedulers.io())
