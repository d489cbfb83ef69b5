/*
 * Shows a one-time prompt asking the user to save their current search, driven by activity results
 * from the hosting activity. A result with request code 10002 calls showDialog. That method checks
 * stored preference flags and the saved searches, builds a dialog listing the default filter
 * summaries, and records in preferences that the prompt was shown. The hidden flag blocks the
 * prompt: onHidden and accepting the prompt set it, and onShown clears it. onDestroy ends the
 * result subscription, and most other lifecycle callbacks are empty.
 */
package app.map.savedsearch

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.analytics.AnalyticsUtility
import com.veldavan.veldavan.common.events.ActivityResultSource
import app.analytics.AnalyticsTracker
import app.adapter.ClassMatchDelegate
import c.a.a.c.dialog.DialogDetails
import c.a.a.c.dialog.DialogView
import c.a.a.c.dialog.DialogViewModel
import app.filter.cache.FilterRepository as MapFiltersProvider
import app.image.glide.DisplayUtils
import app.map.MapLayerController
import app.map.SearchMapFragment
import app.map.filters.MapCallbacks
import app.map.filters.SaveSearchPresenter
import app.resources.style.MapService
import app.savedsearch.SavedSearchManager as SavedSearchService
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler
import org.koin.core.inject

class SavedSearchPromotionPresenter(
    private val fragment: SearchMapFragment,
    private val mapSavedSearchDelegate: SaveSearchPresenter
) : MapCallbacks, KoinComponent {
    /**
     * Dependencies below are resolved from the global Koin context.
     */
    override fun getKoin(): Koin = KoinContextHandler.get()

    /**
     * Each injected field is resolved lazily on first use, so none is fetched until the dialog
     * logic runs.
     */
    private val sharedPreferences: SharedPreferences by inject()
    private val mapFiltersProvider: MapFiltersProvider by inject()
    private val savedSearchService: SavedSearchService by inject()
    private val analyticsUtility: AnalyticsUtility by inject()

    /**
     * True while the map is hidden, or after the user accepted the prompt until the next onShown.
     */
    private var hidden = false
    private val disposables = CompositeDisposable()

    init {
        // Results with request code 10002 may trigger the promotion while the map is visible
        (fragment.activity as? ActivityResultSource)?.let {
            // If the activity is not an ActivityResultSource, no subscription is made and the
            // prompt never appears.
            val disposable = it.activityResultEvents
                .subscribe {
                    if (it.requestCode == 10002) {
                        if (!hidden) showDialog()
                    }
                }
            disposable.addTo(disposables)
        }
    }

    override fun onAttach(context: Context) {}

    override fun onCreate() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    override fun onMapReady(map: GoogleMap) {}

    override fun onMapLayersReady(map: GoogleMap, layerController: MapLayerController, styles: MapService) {}

    override fun onMapDestroy(map: GoogleMap) {}

    override fun onMapLongClick(map: GoogleMap, location: LatLng) {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onMapLoaded(map: GoogleMap) {}

    private fun showDialog() {
        val shown = sharedPreferences.getBoolean("savedSearchPromotionShown", false)
        val propertyDetailDisplays = sharedPreferences.getLong("propertyDetailDisplays", 0L)
        // Needs the prompt not yet shown and more than one stored property detail display. For
        // example, a count of 1 fails and a count of 2 passes.
        if (!shown && propertyDetailDisplays > 1) {
            // Only users with no saved searches at all are prompted.
            if (savedSearchService.getSavedSearches().isEmpty()) {
                // A detached fragment has no context, so nothing is shown. If the default filters
                // give no summaries, the dialog is skipped too and the shown flag stays unset, so
                // a later result can try again.
                fragment.context?.let { context ->
                    mapFiltersProvider.loadDefaultFilters()
                        .getSummaryList()
                        .map { SavedSearchFilterItem(it) }
                        .toMutableList()
                        .takeIf { it.isNotEmpty() }
                        ?.let { filters ->

                            val cancelLabel = context.resources.getString(R.string.no)

                            // Each filter summary becomes a dialog row drawn by
                            // SavedSearchItemView. Accepting logs the event, sets hidden so
                            // further results do not reopen the prompt, and starts the save flow.
                            // The dismiss action only logs.
                            val viewModel = DialogViewModel(
                                subtitle = context.resources.getString(R.string.save_search_title),
                                message = context.resources.getString(R.string.save_search_promotion) + "\n",
                                details = DialogDetails(
                                    viewModels = filters,
                                    adapterDelegates = listOf(ClassMatchDelegate(SavedSearchFilterItem::class.java, SavedSearchItemView::class.java))
                                ),
                                firstLabel = context.resources.getString(R.string.yes),
                                cancelLabel = cancelLabel,
                                firstAction = {
                                    analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickSaveSearchPromoAccept, AnalyticsTracker.EventCategory.SavedSearch)
                                    hidden = true
                                    mapSavedSearchDelegate.saveSearch()
                                },
                                thirdAction = {
                                    analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickSaveSearchPromoDismiss, AnalyticsTracker.EventCategory.SavedSearch)
                                }
                            )

                            // The title bar is removed before the content view is set, and the
                            // custom view is bound to the model before being shown.
                            Dialog(context)
                                .apply {
                                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                                    val dialogView = DialogView(this)
                                    dialogView.bind(viewModel)
                                    setContentView(dialogView)
                                    show()
                                    // Clearing the window background leaves only the dialog view's
                                    // own background visible.
                                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                                    // Caps the width at 400dp. For example, if 400dp is 1050px on
                                    // a 1440px-wide screen, the window is 1050px wide; on a 1000px
                                    // screen it fills the width.
                                    val width = DisplayUtils.dpToPx(400F, context)
                                    if (DisplayUtils.getScreenWidth() > width) {
                                        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    } else {
                                        window?.setLayout(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                    }
                                }
                                .also {
                                    // Marks the prompt as shown as soon as it is displayed,
                                    // whatever the user chooses, so it is not offered again. apply
                                    // writes to disk asynchronously.
                                    sharedPreferences.edit()
                                        .putBoolean("savedSearchPromotionShown", true)
                                        .apply()
                                }
                        }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onPause() {}

    override fun onStop() {}

    /**
     * Blocks the prompt while the map is not visible.
     */
    override fun onHidden() {
        hidden = true
    }

    /**
     * Allows the prompt again, which also undoes the hidden state set by accepting it.
     */
    override fun onShown() {
        hidden = false
    }

    override fun onDestroy() {
        // Ends the activity result subscription so no dialog opens after the screen is destroyed.
        // The subscription is made only in init, so it is not restored afterwards.
        disposables.clear()
    }

    override fun onDetach() {}
}
