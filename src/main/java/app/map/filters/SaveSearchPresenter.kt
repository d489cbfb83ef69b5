/*
 * Drives the save-search button on the search map: a tap goes through a SavedSearchNotifier built
 * on the filter view model, and the button's look follows the view model's loading state.
 * onViewCreated wires the click, creates the notifier and subscribes to the state, so it must run
 * before saveSearch or onActivityResult can reach the notifier. Activities the notifier asks for
 * are started from the fragment, so their results arrive in the fragment, and onActivityResult
 * here hands the request and result codes back to the notifier.
 */
package app.map.filters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.map.MapLayerController
import app.map.SearchMapFragment
import app.filter.ui2.SearchFilterViewModel
import app.search.save.SavedSearchNotifier
import app.resources.style.MapService
import app.rx.observeOnMainObservable
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SaveSearchPresenter(
    private val fragment: SearchMapFragment,
    private val mapFiltersViewModel: SearchFilterViewModel
) : MapCallbacks {

  /**
   * Null until onViewCreated; the safe calls make saveSearch and onActivityResult do nothing
   * before then.
   */
  private var saveSearchController: SavedSearchNotifier? = null
  /**
   * Holds the loading-state subscription; clear() in onDestroy disposes it but leaves the
   * container usable for new subscriptions.
   */
  private val disposables = CompositeDisposable()

  override fun onResume() {
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    val saveSearchContainer = view.findViewById<CardView>(R.id.savedSearchButtonContainer)
    // The method reference fits View.OnClickListener, so the tapped card is the view handed to the
    // notifier.
    saveSearchContainer.setOnClickListener(this::onSavedSearchClicked)
    // The callback lets the notifier launch activities through the fragment without holding the
    // fragment itself.
    saveSearchController =
        SavedSearchNotifier(view.context, mapFiltersViewModel, this::handleSaveSearchActivityResult)
    subscribeToLoadingState(view)
  }

  override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<out String>,
      grantResults: IntArray
  ) {
  }

  private fun subscribeToLoadingState(view: View) {
    // distinctUntilChanged drops consecutive equal states, so e.g. LOADING, LOADING, SUCCESS
    // restyles the button twice, not three times.
    mapFiltersViewModel.loadingState
        .observeOnMainObservable()
        .distinctUntilChanged()
        .subscribe { updateSaveSearchButton(it, view) }
        .addTo(disposables)
  }

  // Reflects the save-search state on the button: idle, saving (spinner) or saved.
  private fun updateSaveSearchButton(state: SearchFilterViewModel.SavedSearchLoadingState, view: View) {
    // WAITING and LOADING share the label and colours and differ only in spinner versus heart
    // visibility; LOADING keeps whatever image the heart last had.
    when (state) {
      SearchFilterViewModel.SavedSearchLoadingState.WAITING -> {
        view.findViewById<ProgressBar>(R.id.tabSavedSearchSpinner).visibility = View.GONE
        view.findViewById<ImageView>(R.id.saveSearchHeartImage).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.saveSearchHeartImage).setImageResource(R.drawable.ic_saved_white)
        view.findViewById<TextView>(R.id.savedSearchButtonLabel).text = "Save search"
        view.findViewById<TextView>(R.id.savedSearchButtonLabel)
            .setTextColor(fragment.resources.getColor(R.color.saved_search_content))
        view.findViewById<CardView>(R.id.savedSearchButtonContainer)
            .setCardBackgroundColor(fragment.resources.getColor(R.color.saved_search_background))
      }
      SearchFilterViewModel.SavedSearchLoadingState.LOADING -> {
        view.findViewById<ImageView>(R.id.saveSearchHeartImage).visibility = View.GONE
        view.findViewById<ProgressBar>(R.id.tabSavedSearchSpinner).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.savedSearchButtonLabel).text = "Save search"
        view.findViewById<TextView>(R.id.savedSearchButtonLabel)
            .setTextColor(fragment.resources.getColor(R.color.saved_search_content))
        view.findViewById<CardView>(R.id.savedSearchButtonContainer)
            .setCardBackgroundColor(fragment.resources.getColor(R.color.saved_search_background))
      }
      // SUCCESS swaps the heart image for a check and switches to the success colours; a later
      // WAITING puts the heart image and default colours back.
      SearchFilterViewModel.SavedSearchLoadingState.SUCCESS -> {
        view.findViewById<ProgressBar>(R.id.tabSavedSearchSpinner).visibility = View.GONE
        view.findViewById<ImageView>(R.id.saveSearchHeartImage).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.saveSearchHeartImage).setImageResource(R.drawable.ic_saved_search_check)
        view.findViewById<TextView>(R.id.savedSearchButtonLabel).text = "Search saved"
        view.findViewById<TextView>(R.id.savedSearchButtonLabel)
            .setTextColor(fragment.resources.getColor(R.color.saved_search_success_text))
        view.findViewById<CardView>(R.id.savedSearchButtonContainer)
            .setCardBackgroundColor(fragment.resources.getColor(R.color.saved_search_success_background))
      }
    }
  }

  private fun handleSaveSearchActivityResult(intent: Intent, requestCode: Int) {
      // Going through the fragment means the result is delivered to the fragment's
      // onActivityResult rather than only the activity's.
      fragment.startActivityForResult(intent, requestCode)
  }

  // Saves the current search, as a tap on the save-search button does.
  fun saveSearch() {
    // Does nothing while the fragment has no view, such as before onCreateView or after
    // onDestroyView.
    fragment.view?.let { onSavedSearchClicked(it) }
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
    // Ends the loading-state updates so no button is restyled after the fragment is destroyed.
    disposables.clear()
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
    // The notifier decides from the request and result codes alone; data is not passed on.
    saveSearchController?.handleOnActivityResult(requestCode, resultCode)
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
