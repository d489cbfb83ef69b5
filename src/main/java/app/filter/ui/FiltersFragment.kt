/*
 * Hosts the search-filter screen and switches its content as the view state stream from the shared
 * SearchFilterViewModel changes. ViewStateConsumer receives each state on the main thread, and the
 * display methods replace the child fragment inside filterListContainer. isEnabled steps the state
 * back one level. onFilterSelected and onFilterRemoved return from the detail screen to the state
 * stored by displayEditFilter. applyCurrentFilters compares the current selection with the API
 * parameters captured in onViewCreated to decide whether to save and record a recent search, then
 * dismisses. Entry and exit are animated with springs and short slides.
 */
package app.filter.ui

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import app.animation.SpringAnimations
import app.animation.Toggleable
import app.filter.selection.FilterSelection
import app.filter.ui2.FilterViewModel
import app.filter.ui2.SavedSearchMapViewModel
import app.filter.ui2.SearchFilterViewModel
import app.filter.ui2.SearchFilterViewModel.FilterViewState as ViewState
import app.filter.ui2.FilterDefinitionViewModel
import app.rx.observeOnMainObservable
import com.veldavan.dal.network.services.bootstrap.models.FilterApiSchema
import com.veldavan.veldavan.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.HashMap

class FiltersFragment : Fragment(), KoinComponent, Toggleable, SpringAnimations, FilterDetailFragment.Callbacks {

    companion object {
        /**
         * Used in milliseconds for the slide-off duration, the delay before each button springs
         * in, and the spring action itself.
         */
        private const val QUICK_SWIPE = 150L
    }

    private val analyticsUtility by inject<AnalyticsUtility>()

    private val disposables = CompositeDisposable()

    override var selectedFilter: FilterSelection? = null
    /**
     * Assigned only in displayEditFilter, so onFilterSelected and onFilterRemoved need a prior
     * call to it, or reading this throws UninitializedPropertyAccessException.
     */
    private lateinit var fromViewState: ViewState
    internal var viewState: ViewState = ViewState.Idle()

    internal lateinit var filterContentContainer: FrameLayout
    internal lateinit var showResultsButton: View

    /**
     * Set by animateHeightDown; while true, isEnabled returns true without touching the view
     * state.
     */
    internal var dismissing = false

    /**
     * Moves the state one level back and returns true, except in CurrentFilters, where it resets
     * the view state and returns false. For example, SelectedFilterState with root SelectFilters
     * removes the filter being added, then emits SelectFilters. Idle goes forward to
     * CurrentFilters.
     */
    override fun isEnabled(): Boolean {
            if (dismissing) return true
            // A missing subject value counts as CurrentFilters, so it leads to the reset-and-false
            // branch.
            val currentState = viewModel.viewStateSubject.value ?: ViewState.CurrentFilters()
            if (currentState is ViewState.Idle) {
                viewModel.viewStateSubject.onNext(ViewState.CurrentFilters())
            } else if (currentState is ViewState.CurrentFilters) {
                viewModel.resetViewState()
                return false
            } else if (currentState is ViewState.SelectFilters) {
                viewModel.viewStateSubject.onNext(ViewState.CurrentFilters())
                analyticsUtility.logEvent(AnalyticsTracker.EventName.FiltersListBack,
                    AnalyticsTracker.EventCategory.Filters)
            } else if (currentState is ViewState.SelectedFilterState) {
                val selectedFilter = currentState.selectedFilter
                val rootState = currentState.rootState

                // An edit opened from CurrentFilters keeps its filter; only an unfinished addition
                // from SelectFilters is dropped.
                if (rootState is ViewState.SelectFilters) {
                    viewModel.removeFilter(selectedFilter)
                }

                viewModel.viewStateSubject.onNext(rootState)
            }

            return true
        }

    /**
     * Assigned in onCreate only when a parent fragment exists; any later use without one throws.
     */
    internal lateinit var viewModel: SearchFilterViewModel

    fun applyCurrentFilters(save: Boolean = true) {
        viewModel.resetViewState()

        // With no filter set, the view state is still reset but the dismiss handler is not run.
        val filters = viewModel._currentFilterSet.value ?: return
        val selectionMap = viewModel.mapFiltersProvider.toApiParams(filters, FilterApiSchema.Type.GraphQl)
        val oldSearchParams = viewModel.filterParameters
        // filterParameters holds the baseline from onViewCreated; null means no baseline, so
        // nothing is saved. For example, opened with params A and applied as B: the set is saved,
        // and a recent search is recorded with bbox and centre unless B is the start set or save
        // is false.
        if (oldSearchParams != null && oldSearchParams != selectionMap) {
            viewModel.mapFiltersProvider.saveFilterSet(filters)
            if (!viewModel.mapFiltersProvider.isStartFilterSet(filters) && save) {
                val regionCoordinate = viewModel.currentRegionCenter()
                val bbox = viewModel.currentBoundingBox()

                viewModel.recentSearchProvider.searchWithin(
                    selectionMap, bbox,
                    regionCoordinate.latitude, regionCoordinate.longitude
                )
            }
        }

        // Clearing the baseline lets the next onViewCreated capture a fresh one.
        viewModel.filterParameters = null
        viewModel.dismissHandler.invoke()

    }

    // Slides the view down by the given height, then runs the end action
    override fun animateViewOffScreen(view: View, heightToMoveTo: Int, endAction: (() -> Unit)?) {
        // Moving by the view height pushes it below its own bottom edge; the end action is
        // optional.
        view.animate()
            .translationY(heightToMoveTo.toFloat())
            .setDuration(QUICK_SWIPE)
            .withEndAction { endAction?.invoke() }
            .start()
    }

    // Dismisses the filters: the content slides off screen, then the action runs
    fun animateHeightDown(action: () -> Unit) {
        // Raised before the slide starts so back presses during the animation are absorbed by
        // isEnabled.
        dismissing = true
        AnimateOnScreenAction(this, filterContentContainer, ResetFlagAction(this, action)).invoke()
    }

    override fun getResultCountObservable(): Observable<String> {
        return viewModel.searchLabel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the parent fragment shares this view model with the parent and any sibling
        // that uses the same scope.
        parentFragment?.let { parentFragment ->
            viewModel = ViewModelProviders.of(parentFragment)[SearchFilterViewModel::class.java]
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_filters_v2, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val containerView = view.findViewById<ConstraintLayout>(R.id.viewContainer)

        filterContentContainer = view.findViewById<FrameLayout>(R.id.filterListContainer)
        showResultsButton = view.findViewById(R.id.layoutShowResultsButton)

        // Stays subscribed until onDestroy clears the disposables.
        val viewStateDisposable = viewModel.viewState
            .observeOnMainObservable()
            .subscribe(ViewStateConsumer(this))

        viewStateDisposable.addTo(disposables)

        showResultsButton.setOnClickListener { applyCurrentFilters() }

        val savedSearchesButton = findViewCached<ConstraintLayout>(R.id.mySavedSearchesButton)!!
        // Emitting Idle from here hands the layout change to ViewStateConsumer rather than
        // changing views directly.
        savedSearchesButton.setOnClickListener { viewModel.viewStateSubject.onNext(ViewState.Idle()) }

        val viewTreeObserver = view.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener on the first callback makes the entry animation run once,
                // after layout has given the view a real height.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                this@FiltersFragment.animateSpringViewOnScreen(filterContentContainer, view.height.toFloat())

                val viewHeight = view.height.toFloat()
                val searchesButton = findViewCached<ConstraintLayout>(R.id.mySavedSearchesButton)
                if (searchesButton != null) {
                    // Both buttons start one view height below their place, then each spring is
                    // posted QUICK_SWIPE ms later so they follow the content container in.
                    for (iView in listOf(showResultsButton, searchesButton)) {
                        iView.translationY = viewHeight

                        val springAction = SpringAnimateAction(iView, this@FiltersFragment, viewHeight, QUICK_SWIPE)
                        val springActionRunnable = FunctionRunnable(springAction)
                        Handler().postDelayed(springActionRunnable, QUICK_SWIPE)
                    }
                }
            }
        })

        // Loads the stored selection, then snapshots its GraphQl parameters as the baseline
        // applyCurrentFilters compares against.
        viewModel.updateFilterSet(viewModel.mapFiltersProvider.loadSelectedFilters())

        viewModel._currentFilterSet.value?.let { filters ->
            viewModel.filterParameters = viewModel.mapFiltersProvider.toApiParams(filters, FilterApiSchema.Type.GraphQl)
        }
    }

    private var viewCache: HashMap<Int?, View?>? = null
    /**
     * Lazily creates the map and looks up views by id on the current root. A null lookup is stored
     * but retried on the next call. Returns null when the fragment has no view. The cast to T is
     * unchecked.
     */
    fun <T : View?> findViewCached(viewId: Int): T? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![viewId]
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view as T?
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so views from a destroyed hierarchy are not returned after the view is
        // recreated.
        viewCache?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        analyticsUtility.logEvent(AnalyticsTracker.EventName.FiltersDismiss, AnalyticsTracker.EventCategory.Filters)

        // clear() disposes the subscriptions but leaves the container usable.
        disposables.clear()
    }

    override fun onFilterSelected(selectedFilter: FilterSelection) {
        // Returns to the state the edit screen was opened from.
        val previousState = fromViewState
        if (previousState is ViewState.SelectFilters) {
            // If we came from Select Filters then make sure the filter we were editing doesn't exist yet
            viewModel.removeFilter(selectedFilter)
        }
        viewModel.viewStateSubject.onNext(previousState)
    }

    /**
     * Always goes back to CurrentFilters. The event is FilterAdded when the edit came from
     * SelectFilters and FilterEdited when it came from CurrentFilters; any other origin logs
     * nothing.
     */
    override fun onFilterRemoved(selectedFilter: FilterSelection) {
        viewModel.viewStateSubject.onNext(ViewState.CurrentFilters())

        val eventName: AnalyticsTracker.EventName
        if (fromViewState is ViewState.SelectFilters) {
            eventName = AnalyticsTracker.EventName.FilterAdded
        } else if (fromViewState is ViewState.CurrentFilters) {
            eventName = AnalyticsTracker.EventName.FilterEdited
        } else {
            return
        }

        analyticsUtility.logEvent(eventName,
            AnalyticsTracker.EventCategory.Filters,
            hashMapOf("filter_id" to selectedFilter.getId(),
                "values" to selectedFilter.selectedValues))
    }

    internal fun adjustUIComponentsForViewState(viewState: ViewState) {
        val savedSearchesButton = findViewCached<ConstraintLayout>(R.id.mySavedSearchesButton)!!
        // Compares against new instances, so the result depends on ViewState's equals. The
        // saved-searches button shows only in CurrentFilters, and the results button hides only in
        // Idle.
        if (viewState == ViewState.CurrentFilters()) {
            animateViewToVisibilityState(true, savedSearchesButton, savedSearchesButton.context)
        } else {
            animateViewToVisibilityState(false, savedSearchesButton, savedSearchesButton.context)
        }

        val resultsButton = findViewCached<View>(R.id.layoutShowResultsButton)!!
        if (viewState == ViewState.Idle()) {
            animateViewToVisibilityState(false, resultsButton, resultsButton.context)
        } else {
            animateViewToVisibilityState(true, resultsButton, resultsButton.context)
        }
    }

    internal fun displayCurrentFilters(viewState: ViewState) {
        // No fade when the list is shown again from the current filters state
        val animate = viewState !is ViewState.CurrentFilters
        // Not added to the back stack, unlike the other screens, so back from here goes through
        // isEnabled.
        val fragment = CurrentFiltersFragment()
        // Scoped to this fragment and bound to the shared view model before the child is
        // committed.
        val currentFiltersViewModel = ViewModelProviders.of(this)[FilterViewModel::class.java]
        viewModel.bindCurrentFiltersViewModel(currentFiltersViewModel)

        val transaction = childFragmentManager.beginTransaction()
        if (animate) {
            transaction.setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out,
                R.anim.abc_fade_in, R.anim.abc_fade_out)
        }
        transaction.replace(R.id.filterListContainer, fragment)
        transaction.commit()
    }

    internal fun displayEditFilter(selectedFilter: FilterSelection, fromViewState: ViewState) {
        // Kept for the Callbacks methods, which read them when the detail screen finishes.
        this.selectedFilter = selectedFilter
        this.fromViewState = fromViewState
        val fragment = FilterDetailFragment()

        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out,
            R.anim.abc_fade_in, R.anim.abc_fade_out)
        transaction.replace(R.id.filterListContainer, fragment)
        // Pushed to the back stack so the previous child fragment is restored when it is popped.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    internal fun displaySavedSearches() {
        val fragment = SavedSearchesFragment()
        val savedSearchesViewModel = ViewModelProviders.of(this)[SavedSearchMapViewModel::class.java]
        // FilterSetApplier receives the selection made in the saved-searches list.
        savedSearchesViewModel.onSavedSearchSelectionListener = FilterSetApplier(this)

        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out,
            R.anim.abc_fade_in, R.anim.abc_fade_out)
        transaction.replace(R.id.filterListContainer, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    internal fun displaySelectFilters() {
        val fragment = FilterListFragment()
        val selectFiltersViewModel = ViewModelProviders.of(this)[FilterDefinitionViewModel::class.java]
        // Binds the definitions view model before committing, as displayCurrentFilters does for
        // its own.
        viewModel.bindSelectFiltersViewModel(selectFiltersViewModel)

        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out,
            R.anim.abc_fade_in, R.anim.abc_fade_out)
        transaction.replace(R.id.filterListContainer, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

}
