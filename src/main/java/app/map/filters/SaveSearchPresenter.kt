package app.map.filters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.databinding.ViewIds
import app.map.MapLayerController
import app.map.SearchMapFragment
import app.filter.ui2.SearchFilterViewModel
import app.search.save.SavedSearchNotifier
import app.resources.style.MapService
import app.client.shared.rx.scheduler.observeOnMainObservable
import c.e.a.a.d.o.s
import com.google.android.gms.maps.model.LatLng
import com.veldavan.veldavan.R

class SaveSearchPresenter(
    private val fragment: SearchMapFragment,
    private val mapFiltersViewModel: SearchFilterViewModel
) : MapCallbacks {

  private var saveSearchController: SavedSearchNotifier? = null
  private val disposables = s0.a.c0.b()

  override fun onResume() {
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    val saveSearchContainer = view.findViewById<CardView>(ViewIds.savedSearchButtonContainer)
    saveSearchContainer.setOnClickListener(this::onSavedSearchClicked)
    saveSearchController =
        SavedSearchNotifier(view.context, mapFiltersViewModel, this::handleSaveSearchActivityResult)
    subscribeToLoadingState(view)
  }

  override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<String>,
      grantResults: IntArray
  ) {
  }

  private fun subscribeToLoadingState(view: View) {
    s.Y(
        mapFiltersViewModel.loadingState
            .observeOnMainObservable()
            .distinctUntilChanged()
            .subscribe { updateSaveSearchButton(it, view) },
        disposables
    )
  }

  // Reflects the save-search state on the button: idle, saving (spinner) or saved.
  private fun updateSaveSearchButton(state: SearchFilterViewModel.SaveSearchState, view: View) {
    when (state) {
      SearchFilterViewModel.SaveSearchState.IDLE -> {
        view.findViewById<ProgressBar>(ViewIds.tabSavedSearchSpinner).visibility = View.GONE
        view.findViewById<ImageView>(ViewIds.saveSearchHeartImage).visibility = View.VISIBLE
        view.findViewById<ImageView>(ViewIds.saveSearchHeartImage).setImageResource(R.drawable.ic_saved_white)
        view.findViewById<TextView>(ViewIds.savedSearchButtonLabel).text = "Save search"
        view.findViewById<TextView>(ViewIds.savedSearchButtonLabel)
            .setTextColor(fragment.Y().getColor(R.color.saved_search_content))
        view.findViewById<CardView>(ViewIds.savedSearchButtonContainer)
            .setCardBackgroundColor(fragment.Y().getColor(R.color.saved_search_background))
      }
      SearchFilterViewModel.SaveSearchState.SAVING -> {
        view.findViewById<ImageView>(ViewIds.saveSearchHeartImage).visibility = View.GONE
        view.findViewById<ProgressBar>(ViewIds.tabSavedSearchSpinner).visibility = View.VISIBLE
        view.findViewById<TextView>(ViewIds.savedSearchButtonLabel).text = "Save search"
        view.findViewById<TextView>(ViewIds.savedSearchButtonLabel)
            .setTextColor(fragment.Y().getColor(R.color.saved_search_content))
        view.findViewById<CardView>(ViewIds.savedSearchButtonContainer)
            .setCardBackgroundColor(fragment.Y().getColor(R.color.saved_search_background))
      }
      SearchFilterViewModel.SaveSearchState.SAVED -> {
        view.findViewById<ProgressBar>(ViewIds.tabSavedSearchSpinner).visibility = View.GONE
        view.findViewById<ImageView>(ViewIds.saveSearchHeartImage).visibility = View.VISIBLE
        view.findViewById<ImageView>(ViewIds.saveSearchHeartImage).setImageResource(R.drawable.ic_saved_search_check)
        view.findViewById<TextView>(ViewIds.savedSearchButtonLabel).text = "Search saved"
        view.findViewById<TextView>(ViewIds.savedSearchButtonLabel)
            .setTextColor(fragment.Y().getColor(R.color.saved_search_success_text))
        view.findViewById<CardView>(ViewIds.savedSearchButtonContainer)
            .setCardBackgroundColor(fragment.Y().getColor(R.color.saved_search_success_background))
      }
    }
  }

  private fun handleSaveSearchActivityResult(requestCode: Int, resultCode: Int) {
      saveSearchController?.handleOnActivityResult(requestCode, resultCode)
  }

  private fun onSavedSearchClicked(view: View) {
    saveSearchController?.saveSearchClicked(view)
  }

  override fun onPause() {
  }

  override fun onAttach(context: Context) {
  }

  override fun onDetach() {
  }

  override fun onHidden() {
  }

  override fun onStop() {
  }

  override fun onDestroy() {
    disposables.e()
  }

  override fun onStart() {
  }

  override fun onShown() {
  }

  override fun onCreate() {
  }

  override fun onActivityResult(
      requestCode: Int,
      resultCode: Int,
      data: Intent?
  ) {
    saveSearchController?.handleOnActivityResult(requestCode, resultCode)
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
