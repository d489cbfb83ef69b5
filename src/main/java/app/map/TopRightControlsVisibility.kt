/*
 * Hides the top-right map controls while the search bar is open and shows them for every other
 * state, including null; requireView throws if the fragment has no view.
 */
package app.map

import android.view.View
import app.search.SearchBarState
import io.reactivex.functions.Consumer
import com.veldavan.veldavan.R

class TopRightControlsVisibility<T>(val mapFragment: SearchMapFragment) : Consumer<SearchBarState?> {

    override fun accept(state: SearchBarState?) {
        val topRightControlsVisibility = if (state is SearchBarState.Open) View.GONE else View.VISIBLE
        mapFragment.requireView().findViewById<View>(R.id.topRightControlsContainer).visibility = topRightControlsVisibility
    }
}
