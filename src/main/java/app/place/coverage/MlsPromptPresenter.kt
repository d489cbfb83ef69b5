/*
 * Decides when to overlay a coverage prompt on the activity's content view, then builds it and
 * removes it. Three streams can show a prompt: a combined readiness-and-coverage signal for the
 * full prompt, and two coverage-manager signals for the full or the simple prompt. Showing the
 * full prompt sets a stored flag and an in-memory flag, which shouldShow checks. Most lifecycle
 * and map callbacks do nothing.
 */
package app.place.coverage

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.animation.Toggleable
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import app.map.search.SearchModel
import app.filter.cache.FilterRepository
import app.map.MapLayerController
import app.map.filters.MapCallbacks
import app.place.coverage.PlaceCoverageManager.TileCoverage as CoverageType
import app.search.SearchBarState
import app.search.SearchBarViewModel
import app.rx.observeOnMainObservable
import app.resources.style.MapService
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class MlsPromptPresenter(
    private val searchBarViewModel: SearchBarViewModel
) : MapCallbacks, KoinComponent, Toggleable {

    private val coverageManager: PlaceCoverageManager by inject()
    private val mapFiltersProvider: FilterRepository by inject()
    private val sharedPreferences: SharedPreferences by inject()
    private val coordinatorService: SearchModel by inject()
    private val analyticsUtility: AnalyticsUtility by inject()

    /**
     * The prompt currently attached to parent, or null. A non-null value blocks the combined path
     * through shouldShow.
     */
    private var promptView: View? = null
    private var parent: ViewGroup? = null

    private val disposables = CompositeDisposable()

    /**
     * Set when the full prompt is shown and never reset, so the combined path shows at most one
     * prompt per presenter instance.
     */
    private var promptShown = false

    private val shouldShow: Boolean
        get() = promptView == null && !promptShown && mapFiltersProvider.hasCachedFilters() &&
                !sharedPreferences.getBoolean(MLS_PROMPT_SHOWN, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the context is not an AppCompatActivity, parent stays null and no prompt is ever
        // added.
        parent = (view.context as? AppCompatActivity)?.window?.decorView?.findViewById(android.R.id.content)

        // combineLatest emits only after both sources have emitted, then again on each later
        // emission. A true result still has to pass shouldShow.
        Observable.combineLatest(
            mapFiltersProvider.observeReady().observeOnMainObservable(),
            coverageManager.coverageSubject.hide().observeOnMainObservable(),
            HasForSaleCombiner
        )
            .observeOnMainObservable()
            .subscribe({ show ->
                if (show && shouldShow) {
                    parent?.showPrompt()
                }
            }, Timber::e)
            .addTo(disposables)

        // Shows the full prompt for the emitted place id without checking shouldShow, so this path
        // works even after the stored flag is set.
        coverageManager.showCoveragePrompt.observeOnMainObservable()
            .subscribe({ parent?.showPrompt(it) }, Timber::e)
            .addTo(disposables)

        coverageManager.showSimpleCoveragePrompt.observeOnMainObservable()
            .subscribe({
                parent?.showSimplePrompt()
            }, Timber::e)
            .addTo(disposables)
    }

    private fun ViewGroup.showPrompt(placeId: String? = null) {
        // A null or empty place id falls back to the current boundary's place id, so "" resolves
        // to boundary?.placeId, which may itself be null.
        val countyId = if (placeId.isNullOrEmpty()) coordinatorService.boundary?.placeId else placeId
        // This flag persists in SharedPreferences, so once written it keeps the combined path off
        // through shouldShow.
        sharedPreferences.edit().putBoolean(MLS_PROMPT_SHOWN, true).apply()
        analyticsUtility.trackScreen(AnalyticsTracker.AnalyticsKey.LifetimeMlsMessageViewsKey())

        NoMlsCoverageView(context).apply {
            bind(buildPromptViewModel(countyId))
            promptView = this
            this@showPrompt.addView(this)
        }

        promptShown = true
    }

    /**
     * Unlike showPrompt, this sets neither the stored flag nor promptShown and tracks no
     * analytics, so it can repeat.
     */
    private fun ViewGroup.showSimplePrompt() {
        val countyId = coordinatorService.boundary?.placeId

        NoMlsToastView(context).apply {
            bind(buildPromptViewModel(countyId))
            promptView = this
            this@showSimplePrompt.addView(this)
        }
    }

    /**
     * The search, homeowner and cancel callbacks each remove the prompt. Search first opens the
     * search bar.
     */
    private fun buildPromptViewModel(
        countyId: String?
    ): NoMlsViewModel = NoMlsViewModel(
        userId = countyId,
        userIds = coverageManager.countyIds,
        onSearch = {
            searchBarViewModel.setState(SearchBarState.Open())
            removePrompt()
        },
        onHomeowner = { removePrompt() },
        onSubmit = {},
        onCancel = { removePrompt() }
    )

    /**
     * Clearing promptView lets shouldShow pass its first check again, but promptShown still blocks
     * the combined path.
     */
    private fun removePrompt() {
        promptView?.let {
            parent?.removeView(it)
            promptView = null
        }
    }

    override fun onResume() {}

    // Dismisses the prompt if one is showing and reports whether it did.
    override fun isEnabled(): Boolean {
        return if (promptView != null) {
            promptView?.let {
                parent?.removeView(it)
            }
            promptView = null
            true
        }else {
            false
        }
    }
    override fun onMapLongClick(map: GoogleMap, location: LatLng) {}
    override fun onMapLayersReady(
        map: GoogleMap,
        layerManager: MapLayerController,
        mapService: MapService
    ) {
    }

    override fun onMapLoaded(map: GoogleMap) {}
    override fun onMapDestroy(map: GoogleMap) {}
    override fun onMapReady(map: GoogleMap) {}
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    override fun onAttach(context: Context) {}
    override fun onCreate() {}
    override fun onStart() {}
    override fun onPause() {}
    override fun onStop() {}
    override fun onDetach() {}

    /**
     * Drops view references without removing the prompt from parent. clear() disposes current
     * subscriptions but keeps the container usable.
     */
    override fun onDestroy() {
        parent = null
        promptView = null
        disposables.clear()
    }

    override fun onShown() {}
    override fun onHidden() {}
    /**
     * Gives true only when the first stream is true and the coverage is None. For example, (true,
     * None) gives true and (true, any other value) gives false.
     */
    private object HasForSaleCombiner : BiFunction<Boolean, CoverageType, Boolean> {
        override fun apply(hasForSale: Boolean, coverageType: CoverageType): Boolean =
            hasForSale and (coverageType == CoverageType.None)
    }

    companion object {
        private const val MLS_PROMPT_SHOWN = "mlsPromptShown"
    }

}
