/*
 * Watches the search state and shows or hides a prompt alert according to whether the viewport has
 * left the current search boundary. onStart subscribes to searchingSubject and maps each value
 * through SearchBoundaryMapper into a (show, place name) pair. updateMessageVisibility then writes
 * the prompt text into the view model and calls show or hide. onStop clears the subscription. The
 * same view model is bound into the BoundaryPromptView from createView, and its callback sends the
 * user's choice back to handleBoundaryPromptResult. GoBack only removes the polygon once
 * onMapLayersReady has stored the map.
 */
package app.mapsearch.boundary

import android.content.Context
import android.content.res.Resources
import app.map.MapLayerController
import app.map.MapViewModel
import app.map.SearchBoundaryMapper
import app.map.alert.AlertView
import app.map.zoom.MapMessage
import app.resources.style.MapService
import app.rx.observeOnMainObservable
import app.rx.subscribeOnIoObservable
import app.search.SearchBarState
import app.rx.disposedBy
import com.google.android.gms.maps.GoogleMap as b
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Shows a prompt when the map viewport no longer intersects the current search boundary.
 */
class MapSearchBoundaryPresenter(
    private val mapSearchViewModel: MapViewModel,
    messageId: Int
) : MapMessage(messageId), KoinComponent {

    var viewModel = MapSearchBoundaryViewModel()
    private val disposables = CompositeDisposable()
    private var map: b? = null
    private val resources by inject<Resources>()

    init {
        // Set in init, so the callback is in place before createView binds this view model to a
        // view.
        viewModel.onResultCallback = ::handleBoundaryPromptResult
    }

    /**
     * distinctUntilChanged runs after the switch to the main thread, so a repeated (show, text)
     * pair does not call show or hide again. An error is logged through Timber and ends the
     * subscription.
     */
    override fun onStart() {
        // Both debounces let the viewport settle before the prompt's visibility is decided.
            mapSearchViewModel.searchStateHolder
                .searchingSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .map(SearchBoundaryMapper(mapSearchViewModel))
                .debounce(100, TimeUnit.MILLISECONDS)
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .distinctUntilChanged()
                .subscribe(::updateMessageVisibility, Timber::e)
            .disposedBy(disposables)
    }

    override fun onStop() {
        // clear disposes the subscription but leaves the container usable, so a later onStart can
        // subscribe again.
        disposables.clear()
    }

    override fun onMapLayersReady(
        map: b,
        layerController: MapLayerController,
        mapService: MapService
    ) {
        super.onMapLayersReady(map, layerController, mapService)
        // Until this runs, map is null and GoBack skips removing the polygon and emitting false.
        this.map = map
    }

    override fun createView(context: Context): AlertView =
        BoundaryPromptView(context).also { it.bind(viewModel) }

    private fun handleBoundaryPromptResult(action: BoundaryPromptAction) {
        when (action) {
            MapSearchBoundaryPresenter.BoundaryPromptAction.RedoSearch -> {
                mapSearchViewModel.clearSearchState()
            }

            MapSearchBoundaryPresenter.BoundaryPromptAction.GoBack -> {
                with(mapSearchViewModel) {
                    map?.let {
                        searchStateHolder.removePolygon(it)
                        // This emission feeds the stream that onStart subscribed to, so the
                        // prompt's visibility is decided again.
                        searchStateHolder.searchingSubject.onNext(false)
                    }

                    // Puts the region's place name back into the search bar, but only when the
                    // region and its place string are non-null.
                    searchStateHolder.searchRegion?.placeString?.let {
                        searchBarViewModel.setState(SearchBarState.Text(it))
                    }
                }
            }
        }
    }

    /**
     * Determines whether or not this alert should be shown, and composes the prompt text for the
     * boundary prompt.
     */
    private fun updateMessageVisibility(viewportNotInCurrentBoundary: Pair<Boolean, String?>) {
        val shouldShow = viewportNotInCurrentBoundary.first
        // For example, a second value of "Springfield" gives "to Springfield", while null gives an
        // empty string, so the format argument is never null.
        val searchText = viewportNotInCurrentBoundary.second?.let { "to $it" }.orEmpty()

        if (shouldShow) {
            viewModel.promptText = resources.getString(
                R.string.map_search_boundary_prompt_text,
                searchText
            )

            show()
        } else {
            hide()
        }
    }

    enum class BoundaryPromptAction {
        RedoSearch,
        GoBack
    }
}
