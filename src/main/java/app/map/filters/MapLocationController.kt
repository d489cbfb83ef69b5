/*
 * Handles the two current-location buttons: a tap starts location updates when the location
 * provider is enabled, otherwise it asks the permission delegate to request permission. A denied
 * fine-location result then shows a dialog whose button opens this app's system settings page. Two
 * flags carry state across these steps: awaitingPermission limits permission handling to results
 * that follow a search, and returnedFromSettings makes onStart retry the search after the settings
 * screen and skips the dialog once. Searching needs the MapService, which arrives in
 * onMapLayersReady; until then a tap does nothing.
 */
package app.map.filters

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import c.a.a.c.dialog.DialogView
import c.a.a.c.dialog.DialogViewModel
import app.image.glide.DisplayUtils
import app.map.MapLayerController
import app.map.MapViewModel
import app.resources.style.MapService
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.veldavan.veldavan.BuildConfig
import com.veldavan.veldavan.R
import org.koin.core.Koin
import org.koin.core.context.KoinContextHandler
import org.koin.core.KoinComponent

/**
 * Control current location search. handles the current location buttons and permissions.
 * When there are no permissions asks user + shows alert dialog.
 */
class MapLocationController(
    private val fragment: Fragment,
    private val viewModel: MapViewModel,
    private val mapPermissionDelegate: MapLocationPresenter
) : MapCallbacks, KoinComponent {

    /**
     * Set by every search, including those that request no permission, and cleared by the first
     * permission result that follows, whatever its request code.
     */
    private var awaitingPermission = false
    /**
     * Set just before the settings screen opens. It is cleared when a search finds the provider
     * enabled, or when a denial arrives after returning, in which case no dialog is shown.
     */
    private var returnedFromSettings = false
    private var mapService: MapService? = null
    /**
     * Optional presenters; when null, a search skips hiding that preview.
     */
    var propertyPreviewPresenter: PropertyPreviewPresenter? = null
    var melbevioPreviewPresenter: MelbevioPreviewPresenter? = null

    override fun onStart() {
        // Coming back from the settings screen retries the search, which requests permission again
        // if the provider is still not enabled.
        if (returnedFromSettings) {
            searchCurrentLocation()
        }
    }

    fun searchCurrentLocation() {
        // Returns silently until onMapLayersReady has supplied a service.
        val mapService = mapService ?: return
        awaitingPermission = true
        val requestLocationPermission = RequestLocationPermission(mapPermissionDelegate)
        // With the provider enabled, updates start directly and the settings retry is ended;
        // otherwise only the delegate's permission request runs.
        if (viewModel.locationProvider.isEnabled) {
            returnedFromSettings = false
            mapService.prepare()
            viewModel.subscribeLocationUpdates(mapService, true)
        } else {
            requestLocationPermission.invoke()
        }
        // Logged on every tap that gets past the service check, whichever branch ran.
        viewModel.analyticsUtility.logEvent(
            AnalyticsTracker.EventName.ClickSearchCurrentLocation,
            AnalyticsTracker.EventCategory.Map
        )
        // The property preview is hidden and the building preview is cleared on each search.
        propertyPreviewPresenter?.updatePreviewVisibility(false)
        melbevioPreviewPresenter?.bindBuilding(null)
    }

    private fun showSettingsScreen() {
        val appSettings =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // NEW_TASK lets the settings screen start as its own task.
        appSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A package: URI selects this app's own details page.
        appSettings.data = Uri.parse("package:" + BuildConfig.APPLICATION_ID)
        // Set before starting the activity so that the onStart after returning retries the search.
        returnedFromSettings = true
        fragment.startActivity(appSettings)
    }

    override fun getKoin(): Koin {
        return KoinContextHandler.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both the map button and the heat-map button start the same search.
        view.findViewById<ImageView>(R.id.currentLocationImageView)
            .setOnClickListener { searchCurrentLocation() }
        view.findViewById<ImageView>(R.id.currentLocationHeatmapsImageView)
            .setOnClickListener { searchCurrentLocation() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The flag is reset before the request code is checked, so each search handles at most one
        // result.
        if (awaitingPermission) {
            awaitingPermission = false
            when (requestCode) {
                // location permission request
                7478 -> {
                    val index =
                        permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)
                    // The dialog case needs ACCESS_FINE_LOCATION in the list and denied: for
                    // permissions [FINE, COARSE] with results [DENIED, GRANTED], index is 0 and
                    // force is true; if FINE is absent, index is -1 and nothing happens.
                    val force = index > -1 && grantResults[index] == PackageManager.PERMISSION_DENIED
                    if (force) {
                        // A denial right after a visit to settings is skipped once; with the flag
                        // reset, the next denial shows the dialog again.
                        if (returnedFromSettings) {
                            returnedFromSettings = false
                            return
                        }
                        // With the fragment detached there is no context, so no dialog is shown.
                        val context = fragment.context ?: return
                        val dialogViewModel = DialogViewModel(
                            title = context.resources.getString(R.string.need_location_permission),
                            message = context.resources.getString(R.string.need_location_body),
                            firstLabel = context.resources.getString(R.string.enable),
                            firstAction = { showSettingsScreen() }
                        )
                        val dialog = Dialog(context)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        val dialogView = DialogView(dialog)
                        dialogView.bind(dialogViewModel)
                        // Pending binding values are applied now, so the view holds them before it
                        // is shown.
                        dialogView.binding.executePendingBindings()
                        dialog.setContentView(dialogView)
                        dialog.show()
                        // The window is changed only after show(), and only if it is not null.
                        val window = dialog.window
                        if (window != null) {
                            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            val screenWidth = DisplayUtils.getScreenWidth()
                            val width = DisplayUtils.dpToPx(400f, context)
                            // The dialog is capped at 400 dp: if that comes to 800 px on a 1080 px
                            // wide screen the dialog is 800 px wide, while on a 720 px screen it
                            // takes the full width.
                            if (screenWidth > width) {
                                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                            } else {
                                window.setLayout(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onAttach(context: Context) {
    }

    override fun onCreate() {
    }

    override fun onShown() {
    }

    override fun onHidden() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    override fun onDetach() {
    }

    override fun onMapReady(map: GoogleMap) {
    }

    override fun onMapLongClick(map: GoogleMap, location: LatLng) {
    }

    override fun onMapLoaded(map: GoogleMap) {
    }

    override fun onMapLayersReady(map: GoogleMap, layerManager: MapLayerController, mapService: MapService) {
        // Stored here so that searchCurrentLocation can run; before this call a tap does nothing.
        this.mapService = mapService
    }

    override fun onMapDestroy(map: GoogleMap) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

}
