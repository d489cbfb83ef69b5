/*
 * Reacts to search events by switching which map overlays are visible. A results event fades in
 * the properties view and the current-location container and fades out the saved-search button.
 * Any other event does the reverse and also makes the map properties visible again.
 */
package app.map

import androidx.cardview.widget.CardView
import app.ui.util.fadeIn
import app.ui.util.fadeOut
import com.veldavan.veldavan.search.heatmaps.showPropertiesView.ShowPropertiesView
import io.reactivex.functions.Consumer

class MapVisibilityListener(private val mapFragment: SearchMapFragment) : Consumer<SearchEvent> {
    override fun accept(event: SearchEvent) {
        if (event is SearchEvent.Results) {
            mapFragment.binding.showPropertiesView.fadeIn()
            mapFragment.binding.currentlocationHeatmapsContainer.fadeIn()
            mapFragment.binding.savedSearchButtonContainer.fadeOut()
        }
        else {
            mapFragment.binding.showPropertiesView.fadeOut()
            mapFragment.binding.currentlocationHeatmapsContainer.fadeOut()
            mapFragment.binding.savedSearchButtonContainer.fadeIn()
            mapFragment.mapPropertyVisibilityService.updateVisibility(true)
        }
    }
}
