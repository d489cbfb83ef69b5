package app.location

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
 * The device's location: whether the app may read it, and a stream of location fixes
 * (the last known fix first, then updates from the network and GPS providers).
 */
class LocationProvider(private val context: Context) {

    private val locationManager: LocationManager
        get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** True when the fine or the coarse location permission is granted. */
    fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Location can be searched: the permission is granted. */
    val isEnabled: Boolean
        get() = hasPermission()

    /** Location fixes until disposed; fails with a [SecurityException] without the permission. */
    @SuppressLint("MissingPermission")
    fun locationUpdates(): Observable<Location> = Observable.create { emitter ->
        if (!hasPermission()) {
            emitter.onError(SecurityException("No location permission"))
            return@create
        }
        val manager = locationManager
        val providers = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            .filter { manager.allProviders.contains(it) }
        providers.mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { emitter.onNext(it) }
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
