/*
 * Shows saved homes and saved searches in one list, switched by a two-tab selector that sets the
 * view model's mode and logs an analytics event. The view model is obtained in onCreate, handed to
 * the data binding in onCreateView, and its item stream is subscribed in onViewCreated, so these
 * callbacks must run in that order. Each emitted list replaces the adapter's items, and the
 * adapter maps property view models and saved-search items to their preview views. Rx
 * subscriptions share one CompositeDisposable, which is cleared when the view goes away and
 * disposed with the fragment.
 */
package app.saved

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veldavan.veldavan.R
import app.adapter.ItemAdapter
import app.adapter.ClassMatchDelegate as ItemTypeMapping
import app.analytics.AnalyticsTracker.EventCategory as AnalyticsCategory
import app.analytics.AnalyticsTracker.EventName as AnalyticsEvent
import app.databinding2.SavedFragmentBinding as FragmentSavedBinding
import app.list.FilteredPaddingItemDecoration
import app.propertydetails.PropertyDetailViewModel
import app.rx.disposedBy
import app.rx.observeOnMainObservable
import com.veldavan.veldavan.propertyDetails.PropertyPreviewView
import com.veldavan.veldavan.propertyDetails.PropertyPreviewView as WatchlistPropertyPreviewView
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.CompositeDisposable
import tabs.selector.TabSelectorModel
import tabs.selector.tab.TabViewModel
import timber.log.Timber
import app.saved.HomesSearchesViewModel as SavedViewModel

class SavedFragment : Fragment() {

    private lateinit var binding: FragmentSavedBinding
    /**
     * Cleared in onDestroyView so it can be reused when the view is created again, and disposed
     * only in onDestroy.
     */
    private val disposables = CompositeDisposable()

    private lateinit var viewModel: SavedViewModel

    /**
     * Pairs each item class with the view class used to display it.
     */
    private val adapter = ItemAdapter(listOf(
            ItemTypeMapping(PropertyDetailViewModel::class.java, WatchlistPropertyPreviewView::class.java),
            ItemTypeMapping(SavedSearchItem::class.java, SavedSearchView::class.java)
    ))

    /**
     * The click lambdas read the lateinit viewModel only when a tab is chosen, which is after
     * onCreate has set it.
     */
    private val tabs = TabSelectorModel.create(
            listOf(TabViewModel("Saved Homes") {
                viewModel.setMode(SavedViewModel.Mode.HOMES)
                viewModel.analyticsUtility.logEvent(AnalyticsEvent.ClickSavedHomesTab, AnalyticsCategory.Watchlist)
            },
                   TabViewModel("Saved Searches") {
                       viewModel.setMode(SavedViewModel.Mode.SEARCHES)
                       viewModel.analyticsUtility.logEvent(AnalyticsEvent.ClickSavedSearchesTab, AnalyticsCategory.SavedSearch)
                   })
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without an attached context nothing below is set up, including the item subscription.
        val context = context ?: return

        binding.tabBarView.bind(tabs)

        with (binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // Only property preview rows get 8dp vertical and 16dp horizontal padding, and
            // saved-search rows keep their own spacing.
            addItemDecoration(FilteredPaddingItemDecoration(filter = { it is PropertyPreviewView },
                                            topDP = 8f, bottomDP = 8f,
                                            leftDP = 16f, rightDP = 16f,
                                            context = context))
            adapter = this@SavedFragment.adapter
        }

        viewModel.viewModels.observeOnMainObservable().subscribe({ items ->
            val newItems = items.toList()
            // Read before updateItems so the previous first item can still be compared.
            val oldItems = adapter.items ?: emptyList()

            adapter.updateItems(newItems)

            // Scroll back to the top when a different property ends up first in the list
            if (!items.isEmpty() && !oldItems.isEmpty()) {
                val top = oldItems[0]
                val new = newItems[0]

                // For example, if the old first address id differs from the new one, the list
                // jumps to the top, while a saved search in first place on either side leaves the
                // position alone.
                if (top is PropertyDetailViewModel && new is PropertyDetailViewModel) {
                    if (top.currentAddressId() != new.currentAddressId()) {
                        binding.recyclerView.scrollToPosition(0)
                    }
                }
            }
        }, Timber::e).disposedBy(disposables)

        binding.savedHomesEmptyView.findViewById<Button>(R.id.searchHomes).setOnClickListener {
            viewModel.coordinatorService.resetMap()
        }

        binding.savedSearchEmptyView.findViewById<Button>(R.id.explorePropertiesButton).setOnClickListener {
            viewModel.coordinatorService.resetMap()
        }

        binding.swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
           override fun onRefresh() {
               // The spinner is turned off on success and on error alike, and the subscription is
               // cancelled with the view.
               disposables.add(viewModel.refresh()
                                  .subscribe({ binding.swipeRefreshLayout.isRefreshing = false },
                                     {
                                         Timber.e(it)
                                         binding.swipeRefreshLayout.isRefreshing = false
                                     }))
           }
        })

        binding.emptyStateView.bind(viewModel.homesError)
        binding.errorRetryView.bind(viewModel.searchesError)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the same view model outlives re-creation of the view.
        viewModel = ViewModelProvider(this).get(SavedViewModel::class.java)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSavedBinding.inflate(inflater, container, false)

        // Needs viewModel, so onCreate must already have run.
        binding.setSavedItem(viewModel)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    companion object

}
