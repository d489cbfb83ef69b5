/*
 * Removes a saved search from the list on screen at once, then asks the saved search service to
 * delete it. The adapter gets the service's current list minus every entry with the same searchId
 * before the delete finishes. A failed or impossible delete shows a toast through
 * ErrorToastConsumer.
 */
package app.filter.ui

import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.rx.disposedBy
import app.rx.observeOnMain
import com.veldavan.dal.network.services.savedSearch.SavedSearch
import com.veldavan.veldavan.R
import c.a.a.a.e.filters.savedsearches.SavedSearchesAdapter
import io.reactivex.Completable

class RemoveSavedSearchAction(val fragment: SavedSearchesFragment, val savedSearch: SavedSearch) : () -> Unit {
    override fun invoke() {
        val existingSearches = fragment.viewModel.getSavedSearchService2().getSavedSearches().toMutableList()
        // Matching is by searchId, so any duplicates of that id are removed too.
        existingSearches.removeAll { it.searchId == savedSearch.searchId }
        val listView = fragment.requireView().findViewById<RecyclerView>(R.id.listRecyclerView)
        val adapter = listView.adapter as SavedSearchesAdapter
        adapter.savedSearches = existingSearches
        adapter.notifyDataSetChanged()
        val completable = with(fragment.viewModel) {
            val username = userWorkflow.userId
            // With no user id, nothing is deleted and nothing is logged, and the error Completable
            // leads to the same toast.
            if (username != null) {
                analyticsUtility.logEvent(AnalyticsTracker.EventName.SavedSearchDelete, AnalyticsTracker.EventCategory.SavedSearch)
                getSavedSearchService2().deleteSavedSearch(username, savedSearch)
            } else {
                Completable.error(Throwable("not logged in"))
            }
        }
        // Tied to the fragment's disposables, so the delete subscription is disposed along with
        // them.
        completable.observeOnMain().subscribe(NoOpAction, ErrorToastConsumer(this)).disposedBy(fragment.disposables)
    }
}
