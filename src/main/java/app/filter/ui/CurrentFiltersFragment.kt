package app.filter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.rx.disposedBy
import app.rx.toMainObs
import com.veldavan.veldavan.R
import c.a.a.a.e.filters.SelectedFiltersAdapter
import com.veldavan.veldavan.search.filters.viewmodel.FiltersViewModel
import io.reactivex.disposables.CompositeDisposable

class CurrentFiltersFragment : Fragment() {

    private val disposables = CompositeDisposable()
    private lateinit var viewModel: FiltersViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.btnAddFilter).setOnClickListener {
            viewModel.actions.addFilter()
            viewModel.analyticsUtilityDelegate.value.logEvent(AnalyticsTracker.EventName.FilterAddTapped, AnalyticsTracker.EventCategory.Filters)
        }

        val layoutManager = LinearLayoutManager(requireContext())

        val adapter = SelectedFiltersAdapter(
            selectFilter = { viewModel.actions.selectFilter(it) },
            removedAction = {
                viewModel.actions.removeFilter(it)
                viewModel.analyticsUtilityDelegate.value.logEvent(AnalyticsTracker.EventName.FilterRemove, AnalyticsTracker.EventCategory.Filters, hashMapOf(
                        "filter_id" to it.id,
                        "values" to it.selectedValues
                ))
            }
        )

        val recyclerSelectedFilters = requireView().findViewById<RecyclerView>(R.id.recyclerSelectedFilters).apply {
            setAdapter(adapter)
            setLayoutManager(layoutManager)
            addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))
        }

        viewModel.filtersUpdateObservable.toMainObs().subscribe(adapter::updateFilterSet).disposedBy(disposables)

        viewModel.query?.run {
            // The count view is looked up on each emission, as the fragment's view may be gone by then
            toMainObs().subscribe { this@CurrentFiltersFragment.view?.findViewById<TextView>(R.id.txtResultCount)?.text = it }.disposedBy(disposables)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val parent = parentFragment
        if (parent != null) {
            viewModel = ViewModelProvider(parent).get(FiltersViewModel::class.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_current_filters, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.clear()
    }

    companion object {

    }
}
