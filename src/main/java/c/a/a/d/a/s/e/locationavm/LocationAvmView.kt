package c.a.a.d.a.s.e.locationavm

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.LocationAvmBinding
import app.ui.BindingFrameLayout
import app.ui.locationdeepdive.LocationDeepDiveViewModel

/**
 * Holds the location map of a list; the hosting fragment forwards its lifecycle here,
 * as a MapView needs it.
 */
class LocationAvmView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<LocationAvmBinding, LocationAvmItem>(context, attrs, defStyleAttr) {

    override val binding: LocationAvmBinding = LocationAvmBinding.inflate(LayoutInflater.from(context), this, true)

    private val mapView get() = binding.locationView.binding.mapView

    override fun onBind(viewModel: LocationAvmItem) {
        // A map in a scrolling list takes no gestures and shows no details
        binding.locationView.bind(LocationDeepDiveViewModel(viewModel.model, showDetails = false))
    }

    fun onStart() = mapView.onStart()

    fun onResume() = mapView.onResume()

    fun onPause() = mapView.onPause()

    fun onStop() = mapView.onStop()

    fun onDestroy() = mapView.onDestroy()

    fun onLowMemory() = mapView.onLowMemory()

    fun onSaveInstanceState(outState: Bundle) = binding.locationView.saveState(outState)
}
