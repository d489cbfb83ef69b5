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
import app.databinding.ViewIds
import c.a.a.c.dialog.DialogViewModel
import app.dialog.showDialog
import app.filter.ui2.SavedSearchesViewModel
import c.a.a.a.e.filters.savedsearches.SavedSearchesAdapter
import app.rx.observeOnMainObservable
import app.ui.toast.ToastView
import c.e.a.a.d.o.s
import com.veldavan.dal.network.services.savedSearch.SavedSearch
import com.veldavan.veldavan.R

class SavedSearchesFragment : Fragment() {
  private lateinit var viewModel: SavedSearchesViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    parentFragment?.let { parent ->
      viewModel = ViewModelProviders.of(parent).get(SavedSearchesViewModel::class.java)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val title = requireView().findViewById<TextView>(ViewIds.listTitleTextView)
    title.text = view.context.getString(R.string.saved_searches_title)

    val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.listRecyclerView)
    val layoutManager = LinearLayoutManager(recyclerView.context)
    recyclerView.layoutManager = layoutManager
    val div = DividerItemDecoration(recyclerView.context, layoutManager.orientation)
    recyclerView.addItemDecoration(div)

    val savedSearches = viewModel.savedSearchService2.b()
    val savedSearchAdapter = SavedSearchesAdapter(savedSearches, descriptionGenerator = { savedSearch ->
      viewModel.getMapFilterItems(savedSearch).formattedValues2
    }, onSelect = { selection ->
      didSelectSearch(selection)
    }, onRemove = { selection ->
      removeSearch(selection)
    })

    recyclerView.adapter = savedSearchAdapter

    viewModel.userWorkflow.name?.let { viewModel.savedSearchService2.e(it) }

    s.Y(viewModel.savedSearchService2.f.observeOnMainObservable()
            .subscribe({
              savedSearchAdapter.savedSearches = it.savedSearches
              savedSearchAdapter.notifyDataSetChanged()
            }, {
              v0.a.a.d.b(it)
            }), disposables)
  }

  private fun didSelectSearch(search: SavedSearch) {
    viewModel.savedSearchCallback?.invoke(viewModel.getMapFilterItems(search),
            search.boundingBox, search)
    s.Y(viewModel.recentSearchProvider.saveSearch(search)
            .t({ /* no op */ }, { v0.a.a.d.d(it) }), viewModel.disposables)
    viewModel.analyticsUtility.logEvent(EventName.SavedSearchSelect, EventCategory.SavedSearch)
  }

  private fun removeSearch(search: SavedSearch) {
    val context = context ?: return
    val dialogModel = DialogViewModel(title = "Delete ${search.name}?", firstLabel = "Delete",
            firstAction = SearchEvents(this, search))
    showDialog(context, dialogModel)
  }

  fun showToast(message: String) {
    view?.context?.let { context ->
      ToastView.show(context, message)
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
    disposables.e()
  }

  private val disposables = s0.a.c0.b()

  companion object
}
