package app.filter.ui

import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.rx.disposedBy
import app.rx.toMainObs
import com.veldavan.dal.network.services.savedSearch.SavedSearch
import com.veldavan.veldavan.R
import com.veldavan.veldavan.search.filters.adapter.savedSearches.SavedSearchesAdapter
import io.reactivex.Completable

class RemoveSavedSearchAction(val fragment: SavedSearchesFragment, val savedSearch: SavedSearch) : () -> Unit {
    override fun invoke() {
        val existingSearches = fragment.viewModel.savedSearchService2.savedSearches().toMutableList()
        existingSearches.removeAll { it.searchId == savedSearch.searchId }
        val listView = fragment.requireView().findViewById<RecyclerView>(R.id.listRecyclerView)
        val adapter = listView.adapter as SavedSearchesAdapter
        adapter.savedSearches = existingSearches
        adapter.notifyDataSetChanged()
        val completable = with(fragment.viewModel) {
            val username = userWorkflow.value.name
            if (username != null) {
                analyticsUtility.value.logEvent(AnalyticsTracker.EventName.SavedSearchDelete, AnalyticsTracker.EventCategory.SavedSearch)
                savedSearchService2.deleteSearch(username, savedSearch)
            } else {
                Completable.error(Throwable("not logged in"))
            }
        }
        completable.toMainObs().subscribe(NoOpAction, ErrorToastConsumer(this)).disposedBy(fragment.disposables)
    }
}
