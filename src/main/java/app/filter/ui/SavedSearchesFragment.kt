/*
 * Shows the saved searches from the view model shared with the parent fragment as a vertical list
 * with dividers. The list starts from the searches the service already holds, asks for a refresh
 * when a user id is known, and is replaced in full on each emission of the saved-search subject.
 * Picking a row hands its filter items, bounding box and search to the view model's selection
 * listener and records it as a recent search. Removing a row first asks for confirmation in a
 * dialog.
 */
package app.filter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventCategory
import app.analytics.EventName
import c.a.a.c.dialog.DialogViewModel
import c.a.a.c.dialog.DialogView
import app.filter.ui2.SavedSearchMapViewModel
import c.a.a.a.e.filters.savedsearches.SavedSearchesAdapter
import app.rx.observeOnMainObservable
import app.ui.alert.AlertPresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import com.veldavan.dal.network.services.savedSearch.SavedSearch
import com.veldavan.veldavan.R

class SavedSearchesFragment : Fragment() {
  /**
   * Set only in onCreate, and only when a parent fragment exists; onViewCreated reads it, so the
   * fragment must be hosted inside the parent whose SavedSearchMapViewModel it shares.
   */
  internal lateinit var viewModel: SavedSearchMapViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    parentFragment?.let { parent ->
      viewModel = ViewModelProviders.of(parent).get(SavedSearchMapViewModel::class.java)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val title = requireView().findViewById<TextView>(R.id.listTitleTextView)
    title.text = view.context.getString(R.string.saved_searches_title)

    val recyclerView = requireView().findViewById<RecyclerView>(R.id.listRecyclerView)
    val layoutManager = LinearLayoutManager(recyclerView.context)
    recyclerView.layoutManager = layoutManager
    val div = DividerItemDecoration(recyclerView.context, layoutManager.orientation)
    recyclerView.addItemDecoration(div)

    // Seeds the adapter with the searches already held, so the list is filled before any refresh
    // arrives.
    val savedSearches = viewModel.getSavedSearchService2().getSavedSearches()
    val savedSearchAdapter = SavedSearchesAdapter(savedSearches, descriptionGenerator = { savedSearch ->
      viewModel.getMapFilterItems(savedSearch).getSummary()
    }, selectAction = { selection ->
      didSelectSearch(selection)
    }, removeAction = { selection ->
      removeSearch(selection)
    })

    recyclerView.adapter = savedSearchAdapter

    // Without a user id no refresh is requested, and the list keeps what the service already
    // holds.
    viewModel.userWorkflow.userId?.let { viewModel.getSavedSearchService2().refreshSavedSearches(it) }

    viewModel.getSavedSearchService2().savedSearchesSubject.observeOnMainObservable()
            .subscribe({
              // Each emission replaces the whole list and redraws every row.
              savedSearchAdapter.savedSearches = it.savedSearches
              savedSearchAdapter.notifyDataSetChanged()
            }, {
              Timber.e(it)
            }).addTo(disposables)
  }

  private fun didSelectSearch(search: SavedSearch) {
    viewModel.onSavedSearchSelectionListener?.invoke(viewModel.getMapFilterItems(search),
            search.boundingBox, search)
    // This subscription is added to the view model's disposables, so it is tied to the shared view
    // model rather than to this fragment.
    viewModel.recentSearchProvider.saveSearch(search)
            .subscribe({ /* no op */ }, { Timber.e(it) }).addTo(viewModel.disposables)
    viewModel.analyticsUtility.logEvent(EventName.SavedSearchSelect, EventCategory.SavedSearch)
  }

  private fun removeSearch(search: SavedSearch) {
    // No dialog is shown once the fragment is detached; the deletion itself runs in
    // RemoveSavedSearchAction when the dialog's first button is pressed.
    val context = context ?: return
    val dialogModel = DialogViewModel(title = "Delete ${search.name}?", firstLabel = "Delete",
            firstAction = RemoveSavedSearchAction(this, search))
    DialogView.show(context, dialogModel)
  }

  fun showToast(message: String) {
    view?.context?.let { context ->
      AlertPresenter.show(context, message)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.layout_filters_list, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Ends the saved-search subscription made in onViewCreated.
    disposables.clear()
  }

  internal val disposables = CompositeDisposable()

  companion object
}
