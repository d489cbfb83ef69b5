/*
 * Collects alert messages from several map layers, keeps them in a queue sorted by descending
 * priority and shows the head as a view in the fragment's alert container. Fragment and map
 * lifecycle callbacks are forwarded to every layer. onStart subscribes to the search bar state and
 * to the merged layer subjects, and onStop drops both subscriptions. No alert is shown while the
 * search bar is open.
 */
package app.map.alert

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.map.MapLayerController
import app.map.MapViewModel
import app.map.SearchMapFragment
import app.map.filters.MapCallbacks
import app.map.coverage.MlsCoverageLayer
import app.mapsearch.boundary.MapSearchBoundaryPresenter
import app.map.searchboundary.MapSearchBoundaryPresenter as SearchBoundaryPresenter
import app.map.zoom.HeatmapZoomMessage
import app.map.zoom.MapMessage
import app.map.zoom.ZoomInMessage
import app.search.SearchBarState as SearchBarViewState
import app.ui.util.fadeOut
import app.resources.style.MapService
import app.rx.disposedBy
import com.google.android.gms.maps.GoogleMap as b
import com.google.android.gms.maps.model.LatLng
import com.veldavan.veldavan.R
import io.reactivex.Observable as n

class MapAlertPresenter(
    private val fragment: SearchMapFragment,
    private val viewModel: MapViewModel
) : MapCallbacks {
    /**
     * Cleared, not disposed, in onStop, so the next onStart can add fresh subscriptions to it.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Changed in place by the message subscription and by RemoveMessageAction, and index 0 holds
     * the highest-priority pending message.
     */
    val messageQueue = MapMessageQueue()

    /**
     * The view attached to the alert container, or null when none is shown, including while the
     * search bar is open.
     */
    var currentAlert: AlertView? = null

    private val layers: ArrayList<MapMessage> = ArrayList()

    /**
     * Layers are created only when the fragment already has a context, and otherwise the list
     * stays empty and every forwarded callback does nothing.
     */
    init {
        val context = fragment.context
        if (context != null) {
            layers.add(MlsCoverageLayer(SEARCH_BAR_ALERT_PRIORITY))
            layers.add(HeatmapZoomMessage(context, HEATMAP_LAYER_ALERT_PRIORITY, viewModel))
            layers.add(MapSearchBoundaryPresenter(viewModel, MAP_SEARCH_BOUNDARY_ALERT_PRIORITY))
            layers.add(SearchBoundaryPresenter(viewModel, SEARCH_BOUNDARY_ALERT_PRIORITY))
            layers.add(ZoomInMessage(context, ZOOM_IN_ALERT_PRIORITY))
        }
    }

    fun showAlert() {
        // The head is peeked, not removed, and it leaves the queue only through
        // RemoveMessageAction or a shouldShow=false update.
        val nextMessage = messageQueue.peek()
        if (nextMessage != null) {
            // The old view is removed with a zero-length fade, so it never overlaps the new alert.
            currentAlert?.let { (it as View).fadeOut(0, RemoveViewAction(it)) }
            currentAlert = null
            val currentState = viewModel.searchBarViewModel.currentState()
            // While the search bar is open currentAlert stays null, so the next Text or Closed
            // state in onStart calls showAlert again.
            if (currentState !is SearchBarViewState.Open) {
                fragment.view?.findViewById<ViewGroup>(R.id.alertContainer)?.let { container ->
                    currentAlert = nextMessage.createViewFunc.invoke(container.context)
                    currentAlert?.let { messageView ->
                        messageView.onRemove = RemoveMessageAction(container, this, nextMessage)
                        container.addView(messageView)
                    }
                }
            }
        } else {
            dismissAlert()
        }
    }

    fun dismissAlert() {
        currentAlert?.fadeOut()
        currentAlert = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    override fun onHidden() {}

    override fun onShown() {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {}

    override fun onDestroy() {
        layers.forEach(MapMessage::onDestroy)
    }

    override fun onPause() {
        layers.forEach { it.onPause() }
    }

    override fun onResume() {
        layers.forEach { it.onResume() }
    }

    override fun onStart() {
        val searchStateDisposable = viewModel.searchBarViewModel.searchBarState()
            .subscribe(FunctionConsumer<SearchBarViewState> {
                // Opening the search bar hides the alert, and Text or Closed brings one back only
                // when nothing is currently displayed.
                when (it) {
                    is SearchBarViewState.Open -> dismissAlert()
                    is SearchBarViewState.Text,
                    is SearchBarViewState.Closed -> {
                        if (currentAlert == null) {
                            showAlert()
                        }
                    }
                }
            }, FunctionConsumer(SearchErrorLogger))
        searchStateDisposable.disposedBy(disposables)

        val messageDisposable = n.merge(layers.map { it.subject })
            .subscribe(FunctionConsumer<MapMessageModel> {
                val currentMessage = messageQueue.peek()
                when {
                    it.shouldShow -> {
                        // contains and remove use data-class equality over priority, shouldShow
                        // and createViewFunc, so an equal model is not queued twice.
                        if (!messageQueue.messages.contains(it)) {
                            when {
                                messageQueue.messages.size == 0 -> messageQueue.messages.add(it)
                                else -> {
                                    // Keep the queue ordered by descending priority
                                    val idx = messageQueue.messages.indexOfFirst { other ->
                                        it.priority > other.priority
                                    }
                                    // idx is the first model with strictly lower priority, so
                                    // equal priorities keep arrival order: inserting 3 into
                                    // [5,3,1] gives idx 2 and [5,3,3,1], while a new 0 finds no
                                    // lower model and is appended.
                                    if (idx != -1) {
                                        messageQueue.messages.add(idx, it)
                                    } else {
                                        messageQueue.messages.add(it)
                                    }
                                }
                            }
                        }
                    }
                    !it.shouldShow -> messageQueue.messages.remove(it)
                }
                // Redraws only when the head changed or nothing is shown, so a lower-priority
                // message arriving under a visible alert leaves that alert in place.
                if (messageQueue.peek() != currentMessage || currentAlert == null) {
                    showAlert()
                }
            }, FunctionConsumer(MessageErrorLogger))
        messageDisposable.disposedBy(disposables)

        // Layers start after the subscriptions exist, so a message a layer emits while starting
        // already has a subscriber.
        layers.forEach { it.onStart() }
    }

    override fun onStop() {
        disposables.clear()
    }

    override fun onAttach(context: Context) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onCreate() {
        layers.forEach { it.onCreate() }
    }

    override fun onDetach() {}

    override fun onMapReady(map: b) {
        layers.forEach { it.onMapReady(map) }
    }

    override fun onMapLongClick(map: b, location: LatLng) {
        layers.forEach { it.onMapLongClick(map, location) }
    }

    override fun onMapLoaded(map: b) {
        layers.forEach { it.onMapLoaded(map) }
    }

    override fun onMapLayersReady(map: b, layerManager: MapLayerController, mapService: MapService) {
        layers.forEach { it.onMapLayersReady(map, layerManager, mapService) }
    }

    override fun onMapDestroy(map: b) {
        layers.forEach { it.onMapDestroy(map) }
    }

    /**
     * Higher numbers sort earlier in the queue, so the search bar alert (5) comes before zoom in
     * (1).
     */
    companion object {
        private const val SEARCH_BOUNDARY_ALERT_PRIORITY = 2
        private const val MAP_SEARCH_BOUNDARY_ALERT_PRIORITY = 3
        private const val HEATMAP_LAYER_ALERT_PRIORITY = 4
        private const val SEARCH_BAR_ALERT_PRIORITY = 5
        private const val ZOOM_IN_ALERT_PRIORITY = 1
    }
}
