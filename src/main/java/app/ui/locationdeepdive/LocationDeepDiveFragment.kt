package app.ui.locationdeepdive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.databinding2.LocationDeepDiveBinding3

class LocationDeepDiveFragment : Fragment() {
  private lateinit var binding: LocationDeepDiveBinding3
  private lateinit var viewModel: LocationDeepDiveViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Requires a LocationDeepDiveModel under "locationDeepDiveModel"; without it, onCreate throws.
    val model = arguments?.getParcelable<LocationDeepDiveModel>("locationDeepDiveModel")
      ?: throw Throwable("No model passed to fragment!")

    // The factory passes the model in; the provider keeps one view model per fragment and reuses
    // it when the fragment is recreated.
    viewModel = ViewModelProviders
        .of(this, LocationDeepDiveViewModel.Factory(model))
        .get(LocationDeepDiveViewModel::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the container adds the returned root itself.
    binding = LocationDeepDiveBinding3.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Runs after onCreateView has set binding, so the view is bound to the view model each time it
    // is recreated.
    binding.locationDeepDiveView.bind(viewModel)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    binding.locationDeepDiveView.saveState(outState)
  }

  override fun onStart() {
    super.onStart()
    // onStart through onLowMemory each forward the matching call to the map view in the bound
    // layout.
    binding.locationDeepDiveView.binding.mapView.onStart()
  }

  override fun onResume() {
    super.onResume()
    binding.locationDeepDiveView.binding.mapView.onResume()
  }

  override fun onPause() {
    super.onPause()
    binding.locationDeepDiveView.binding.mapView.onPause()
  }

  override fun onStop() {
    super.onStop()
    binding.locationDeepDiveView.binding.mapView.onStop()
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The map is destroyed with the view, not in onDestroy, because each rebuilt view brings a new
    // map view.
    binding.locationDeepDiveView.binding.mapView.onDestroy()
  }

  override fun onLowMemory() {
    super.onLowMemory()
    binding.locationDeepDiveView.binding.mapView.onLowMemory()
  }

  companion object {
  }
}
