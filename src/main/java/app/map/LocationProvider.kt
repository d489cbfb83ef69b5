package app.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import io.reactivex.Observable

/**
 * The device's location as the platform's location service knows it. Searches use the last known fix to rank
 * results near the user, and the map follows its fixes; without the location permission there is no location.
 */
class LocationProvider(private val context: Context) {

    private val locationManager: LocationManager?
        get() = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** The newest fix any enabled provider holds, or null without permission or fix */
    fun lastLocation(): Location? {
        if (!hasPermission()) return null
        val manager = locationManager ?: return null
        return try {
            manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }

    /** Location can be searched: the permission is granted. */
    val isEnabled: Boolean
        get() = hasPermission()

    /** Location fixes until disposed (the last known fix first); fails with a [SecurityException] without the permission. */
    @SuppressLint("MissingPermission")
    fun locationUpdates(): Observable<Location> = Observable.create { emitter ->
        val manager = locationManager
        if (!hasPermission() || manager == null) {
            emitter.onError(SecurityException("No location permission"))
            return@create
        }
        val providers = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            .filter { manager.allProviders.contains(it) }
        lastLocation()?.let { emitter.onNext(it) }
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) = emitter.onNext(location)
            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit
            override fun onProviderEnabled(provider: String) = Unit
            override fun onProviderDisabled(provider: String) = Unit
        }
        providers.forEach { manager.requestLocationUpdates(it, 10_000L, 10f, listener, Looper.getMainLooper()) }
        emitter.setCancellable { manager.removeUpdates(listener) }
    }
}
