/*
 * Slides the map screen's tab buttons and current-location container off screen or back, and tells
 * the host whether the tabs are showing. onViewCreated must run first: it collects the three tab
 * buttons and the container views, and hideTabs and showTabs act only on what it collected.
 */
package app.map.filters

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.widget.FrameLayout
import app.callbacks.StateListener
import app.map.MapLayerController
import app.resources.style.MapService
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.views.TabFloatingActionButton
import java.lang.ref.WeakReference
import org.koin.core.KoinComponent
import org.koin.core.get

class MapTabsPresenter : MapCallbacks, KoinComponent {

  /**
   * Held weakly so the presenter does not keep the host alive; stays null when the attached
   * context is not a StateListener.
   */
  private var hostRef: WeakReference<StateListener>? = null
  private val resources: Resources by lazy {
    get<Resources>()
  }
  /**
   * Filled by onViewCreated; nothing here removes entries.
   */
  private val tabButtons: ArrayList<TabFloatingActionButton> = ArrayList()
  /**
   * Milliseconds, the unit setDuration takes, shared by every slide in both directions.
   */
  val animationDuration: Long = 250
  private var currentLocationView: View? = null
  /**
   * Found in onViewCreated and left public for other code; nothing here animates it.
   */
  var searchBarView: View? = null

  override fun onActivityResult(
      requestCode: Int,
      resultCode: Int,
      data: Intent?
  ) {
  }

  override fun onDestroy() {
  }

  override fun onPause() {
  }

  override fun onResume() {
  }

  override fun onStart() {
  }

  override fun onStop() {
  }


  override fun onAttach(context: Context) {
    if (context is StateListener) {
      hostRef = WeakReference(context)
    }
  }

  override fun onDetach() {
    // After clearing, get() returns null, so later hide and show calls skip the host notification.
    hostRef?.clear()
  }

  override fun onHidden() {
  }

  override fun onShown() {
  }

  override fun onCreate() {
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    val filterFab = view.findViewById<TabFloatingActionButton>(R.id.tabFilters)
    val heatmapFab = view.findViewById<TabFloatingActionButton>(R.id.tabHeatMaps)
    val listFab = view.findViewById<TabFloatingActionButton>(R.id.tabListView)
    tabButtons.add(filterFab)
    tabButtons.add(heatmapFab)
    tabButtons.add(listFab)
    currentLocationView = view.findViewById<FrameLayout>(R.id.currentlocationContainer)
    searchBarView = view.findViewById<FrameLayout>(R.id.searchBarContainer)
  }

  override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<out String>,
      grantResults: IntArray
  ) {
  }


  /**
   * Each showing button slides away by its own size in the direction its tabPosition gives: 0 up,
   * 1 down, 2 left, 3 right; e.g. a 56px-high button at position 1 ends at translationY 56. Any
   * other position throws.
   */
  fun hideTabs() {
    tabButtons.forEach {
      if (it.isCurrentlyShowing) {
        when (it.tabPosition) {
          0 -> it.animate().translationY(-it.height.toFloat())
          1 -> it.animate().translationY(it.height.toFloat())
          2 -> it.animate().translationX(-it.width.toFloat())
          3 -> it.animate().translationX(it.width.toFloat())
          else -> throw Exception("Unknown position: ${it.tabPosition}")
        }.setDuration(animationDuration)
            .setInterpolator(AnticipateInterpolator())
        // The flag flips as soon as the slide starts, so a showTabs call during the slide starts
        // the return at once.
        it.isCurrentlyShowing = false
      }
      // Set for every button, even one already hidden, so hidden tabs take no taps.
      it.isClickable = false
    }
    currentLocationView?.let {
      // Moves left by its right edge's x, so the container ends past the parent's left edge; e.g.
      // x 16 and width 48 give translationX -64.
      val width = it.x + it.width
      it.animate()
          .translationX(-width)
          .setDuration(animationDuration)
          .setInterpolator(AnticipateInterpolator())
    }
    // The host hears false once the animations are started, not when they end.
    hostRef?.get()?.onStateChanged(false)
  }

  /**
   * Returns each hidden button to translation 0, its laid-out place, with the same timing as
   * hideTabs, and makes every button clickable again.
   */
  fun showTabs() {
    tabButtons.forEach {
      if (!it.isCurrentlyShowing) {
        when (it.tabPosition) {
          0 -> it.animate().translationY(0f)
          1 -> it.animate().translationY(0f)
          2 -> it.animate().translationX(0f)
          3 -> it.animate().translationX(0f)
          else -> throw Exception("Unknown position: ${it.tabPosition}")
        }.setDuration(animationDuration)
            .setInterpolator(AnticipateInterpolator())
        it.isCurrentlyShowing = true
      }
      it.isClickable = true
    }
    // The container is reset to translation 0 whether or not it was hidden.
    currentLocationView?.animate()?.translationX(0f)?.setDuration(animationDuration)
        ?.setInterpolator(AnticipateInterpolator())
    hostRef?.get()?.onStateChanged(true)
  }


  override fun onMapLoaded(map: GoogleMap) {
  }

  override fun onMapLongClick(map: GoogleMap, location: LatLng) {
  }

  override fun onMapReady(map: GoogleMap) {
  }

  override fun onMapLayersReady(map: GoogleMap, layerManager: MapLayerController, mapService: MapService) {
  }

  override fun onMapDestroy(map: GoogleMap) {
  }
}
