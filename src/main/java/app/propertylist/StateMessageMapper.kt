/*
 * Turns a list state into the property list's explanatory text, read from the view model's string
 * resources. Every state except ALL_PROPERTIES maps to its own string; ALL_PROPERTIES maps to an
 * Optional holding null, meaning no state message is shown.
 */
package app.propertylist

import app.ui.text.Optional
import io.reactivex.functions.Function
import com.veldavan.veldavan.R

class StateMessageMapper(private val owner: PropertyListFragment.MessageOwner) :
    Function<MapPropertiesViewModel.PropertyTypeState, Optional<String?>> {
    override fun apply(state: MapPropertiesViewModel.PropertyTypeState): Optional<String?> {
        // The fragment's view model must be set when this runs, or the !! throws a
        // NullPointerException.
        val viewModel = owner.fragment.viewModel!!
        return Optional(
            when (state) {
                MapPropertiesViewModel.PropertyTypeState.ZOOM_TOO_FAR -> viewModel.resources.getString(
                    R.string.property_list_zoom
                )
                MapPropertiesViewModel.PropertyTypeState.NO_RESULTS -> viewModel.resources.getString(
                    R.string.property_list_no_results
                )
                MapPropertiesViewModel.PropertyTypeState.ALL_CLUSTERS -> viewModel.resources.getString(
                    R.string.property_list_all_clusters
                )
                MapPropertiesViewModel.PropertyTypeState.HETEROGENEOUS -> viewModel.resources.getString(
                    R.string.property_list_hetero
                )
                else  //MapPropertiesViewModel.PropertyTypeState.ALL_PROPERTIES
                -> null
            }
        )
    }
}
