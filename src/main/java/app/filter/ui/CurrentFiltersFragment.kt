/*
 * Shows the filters in a filter view model as a list, with an add button and a result count. The
 * view model comes from the parent fragment's ViewModelProvider in onCreate, so it is shared with
 * the parent, and onViewCreated needs a parent to have existed. Add, edit and remove taps go to
 * the view model's actions, and add and remove are also logged to analytics. Two subscriptions
 * push the active filters into the adapter and the query into the count view. Both are held in one
 * CompositeDisposable that onDestroy clears.
 */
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
import app.rx.observeOnMainObservable
import com.veldavan.veldavan.R
import c.a.a.a.e.filters.SelectedFiltersAdapter
import app.filter.ui2.FilterViewModel
import io.reactivex.disposables.CompositeDisposable

class CurrentFiltersFragment : Fragment() {

    /**
     * Holds the subscriptions made in onViewCreated until onDestroy clears them.
     */
    private val disposables = CompositeDisposable()
    /**
     * Shared with the parent fragment and set in onCreate only when a parent exists.
     */
    private lateinit var viewModel: FilterViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Calls the view model's onSelect action, then logs the add tap.
        view.findViewById<TextView>(R.id.btnAddFilter).setOnClickListener {
            viewModel.actions.onSelect()
            viewModel.analyticsUtility.logEvent(AnalyticsTracker.EventName.FilterAddTapped, AnalyticsTracker.EventCategory.Filters)
        }

        val layoutManager = LinearLayoutManager(requireContext())

        // Edits and removals go straight to the view model, and a removal also logs the filter id
        // and its selected values.
        val adapter = SelectedFiltersAdapter(
            selectAction = { viewModel.actions.onEdit(it) },
            removeAction = {
                viewModel.actions.onRemove(it)
                viewModel.analyticsUtility.logEvent(AnalyticsTracker.EventName.FilterRemove, AnalyticsTracker.EventCategory.Filters, hashMapOf(
                        "filter_id" to it.getId(),
                        "values" to it.selectedValues
                ))
            }
        )

        // LinearLayoutManager is vertical by default, so its orientation gives dividers between
        // the stacked rows.
        val recyclerSelectedFilters = requireView().findViewById<RecyclerView>(R.id.recyclerSelectedFilters).apply {
            setAdapter(adapter)
            setLayoutManager(layoutManager)
            addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))
        }

        // Each emission replaces the adapter's whole list and redraws every row.
        viewModel.activeFilterSubject.observeOnMainObservable().subscribe { adapter.filters = it; adapter.notifyDataSetChanged() }.disposedBy(disposables)

        // Each query emission becomes the result count text.
        viewModel.query.run {
            // The count view is looked up on each emission, as the fragment's view may be gone by then
            observeOnMainObservable().subscribe { this@CurrentFiltersFragment.view?.findViewById<TextView>(R.id.txtResultCount)?.text = it }.disposedBy(disposables)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to the parent makes both fragments get one view model instance, and with no
        // parent viewModel stays unset.
        val parent = parentFragment
        if (parent != null) {
            viewModel = ViewModelProvider(parent).get(FilterViewModel::class.java)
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

        // clear() disposes the held subscriptions but leaves the container usable for later
        // additions.
        disposables.clear()
    }

    companion object {

    }
}
