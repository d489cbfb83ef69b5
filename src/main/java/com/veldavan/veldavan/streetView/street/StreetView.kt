/*
 * Shows a Street View panorama for a selected property and binds the PropertySelection into the
 * layout. bind must run before the panorama callback, because onStreetViewPanoramaReady reads the
 * lateinit viewModel. bind creates the panorama view without saved state and requests the panorama
 * asynchronously.
 */
package com.veldavan.veldavan.streetView.street

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.StreetViewBinding
import app.map.selection.PropertySelection
import app.ui.util.propertyCoordinate
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback
import com.google.android.gms.maps.StreetViewPanorama

class StreetView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<PropertySelection>, OnStreetViewPanoramaReadyCallback {

    private val binding: StreetViewBinding = StreetViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var panorama: StreetViewPanorama? = null
    private lateinit var viewModel: PropertySelection

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun bind(viewModel: PropertySelection) {
        this.viewModel = viewModel
        binding.setStreetView(viewModel)

        binding.panoramaView.apply {
            onCreate(null)
            getStreetViewPanoramaAsync(this@StreetView)
        }
    }

    override fun onStreetViewPanoramaReady(panorama: StreetViewPanorama) {
        this.panorama = panorama

        // When the property has no coordinate, no position is set.
        viewModel.property.propertyCoordinate?.let { panorama.setPosition(it) }

        this.panorama?.setOnStreetViewPanoramaChangeListener {
            // Tells the selection whether a panorama exists at each new location. A null location
            // or a null pano ID gives false.
            viewModel.updateVisibility(it?.panoId != null)
        }
    }
}
