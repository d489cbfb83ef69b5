/*
 * Applies each new filter view state to the fragment. It stores the state, adjusts the UI
 * components, and then shows the panel that matches the state's type.
 */
package app.filter.ui

import app.filter.ui2.SearchFilterViewModel
import io.reactivex.functions.Consumer

class ViewStateConsumer(val fragment: FiltersFragment) : Consumer<SearchFilterViewModel.FilterViewState> {
    override fun accept(newState: SearchFilterViewModel.FilterViewState) {
        // The earlier state is kept only for displayCurrentFilters.
        val previous = fragment.viewState
        fragment.viewState = newState
        fragment.adjustUIComponentsForViewState(newState)

        if (newState is SearchFilterViewModel.FilterViewState.Idle) {
            fragment.displaySavedSearches()
        } else if (newState is SearchFilterViewModel.FilterViewState.CurrentFilters) {
            fragment.displayCurrentFilters(previous)
        } else if (newState is SearchFilterViewModel.FilterViewState.SelectFilters) {
            fragment.displaySelectFilters()
        } else if (newState is SearchFilterViewModel.FilterViewState.SelectedFilterState) {
            // Any other state type only updates the stored state and the UI components.
            fragment.displayEditFilter(newState.selectedFilter, newState.rootState)
        }
    }

}
