package app.map.filters

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.widget.FrameLayout
import app.databinding.ViewIds
import app.callbacks.StateListener
import app.map.MapLayerController
import app.resources.style.MapService
import com.google.android.gms.maps.model.LatLng
import com.veldavan.veldavan.common.views.TabFloatingActionButton
import java.lang.ref.WeakReference

class MapTabsPresenter : MapCallbacks, v.a.f.a {

  private var hostRef: WeakReference<StateListener>? = null
  private val resources: Resources by lazy {
    getKoin().a.c(v.a.a.a.g("", Resources::class, null, v.a.a.e.b.c)) as Resources
  }
  private val tabButtons: ArrayList<TabFloatingActionButton> = ArrayList()
  private val animationDuration: Long = 250
  private var currentLocationView: View? = null
  private var searchBarView: View? = null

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
    val filterFab = view.findViewById<TabFloatingActionButton>(ViewIds.tabFilters)
    val heatmapFab = view.findViewById<TabFloatingActionButton>(ViewIds.tabHeatMaps)
    val listFab = view.findViewById<TabFloatingActionButton>(ViewIds.tabListView)
    tabButtons.add(filterFab)
    tabButtons.add(heatmapFab)
    tabButtons.add(listFab)
    currentLocationView = view.findViewById<FrameLayout>(ViewIds.currentlocationContainer)
    searchBarView = view.findViewById<FrameLayout>(ViewIds.searchBarContainer)
  }

  override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<String>,
      grantResults: IntArray
  ) {
  }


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
        it.isCurrentlyShowing = false
      }
      it.isClickable = false
    }
    currentLocationView?.let {
      val width = it.x + it.width
      it.animate()
          .translationX(-width)
          .setDuration(animationDuration)
          .setInterpolator(AnticipateInterpolator())
    }
    hostRef?.get()?.onStateChanged(false)
  }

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
    currentLocationView?.animate()?.translationX(0f)?.setDuration(animationDuration)
        ?.setInterpolator(AnticipateInterpolator())
    hostRef?.get()?.onStateChanged(true)
  }


  override fun onMapLoaded(map: c.e.a.a.i.b) {
  }

  override fun onMapLongClick(map: c.e.a.a.i.b, location: LatLng) {
  }

  override fun onMapReady(map: c.e.a.a.i.b) {
  }

  override fun onMapLayersReady(map: c.e.a.a.i.b, layerManager: MapLayerController, mapService: MapService) {
  }

  override fun onMapDestroy(map: c.e.a.a.i.b) {
  }
}
