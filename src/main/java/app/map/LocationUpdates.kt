package app.map

import android.content.Context
import android.location.Geocoder
import android.location.Location
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import org.koin.core.context.KoinContextHandler

/** Stands for "no fix" in a location stream (Rx carries no null); [orNullIfNoFix] reads it as no location. */
val NO_LOCATION_FIX = Location("none")

fun Location.orNullIfNoFix(): Location? = takeUnless { it === NO_LOCATION_FIX }

/** The device's last known location as a stream of one item: [NO_LOCATION_FIX] when no fix is known. */
fun LocationProvider.getLatestLocation(): Observable<Location> =
    Observable.fromCallable { lastLocation() ?: NO_LOCATION_FIX }

/** The locations the search bar follows: the device's last known one, none without a fix. */
fun LocationProvider.observeLocation(): Observable<Location> = getLatestLocation().filter { it !== NO_LOCATION_FIX }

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
