/*
 * Lists the filter definitions from the parent fragment's FilterDefinitionViewModel in a vertical
 * RecyclerView with dividers, under a fixed title. The list is fetched in onCreate and wrapped in
 * a FilterAdapter in onViewCreated. Tapping a row hands its definition to the view model's
 * onFilterSelected.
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
import c.a.a.a.e.filters.picker.FilterAdapter
import app.filter.ui2.FilterDefinitionViewModel
import com.veldavan.dal.network.services.bootstrap.models.FilterDefinition
import com.veldavan.veldavan.R

class FilterListFragment : Fragment() {
    private lateinit var viewModel: FilterDefinitionViewModel
    private var filters: List<FilterDefinition>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // this fragment uses the view model created for the parent fragment
        parentFragment?.let {
            // Requires a parent fragment: without one, viewModel stays unset and the next
            // statement throws.
            viewModel = ViewModelProviders.of(it)
                    .get(FilterDefinitionViewModel::class.java)
        }

        // The list is stored for onViewCreated. The adapter refresh below only runs if view is
        // non-null and its RecyclerView already holds a FilterAdapter.
        filters = viewModel.filterListSupplier().also {
            view
                    ?.findViewById<RecyclerView>(R.id.listRecyclerView)
                    ?.also { recyclerView ->
                        when (val adapter = recyclerView.adapter) {
                            is FilterAdapter -> {
                                // Replaces the adapter's items with a mutable copy, then redraws
                                // every row.
                                adapter.updateItems(it.toMutableList())
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.layout_filters_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view
                .findViewById<TextView>(R.id.listTitleTextView)
                .also { it.text = view.context.getString(R.string.select_filters) }
        view
                .findViewById<RecyclerView>(R.id.listRecyclerView)
                .also {
                    val linearLayoutManager = LinearLayoutManager(it.context)
                    // enabling divider in our item
                    val dividerItemDecoration = DividerItemDecoration(it.context, linearLayoutManager.orientation)
                    // A null list becomes an empty one, so the adapter always gets a list.
                    val filterList = if (filters != null) filters!!.toMutableList() else mutableListOf()
                    it.layoutManager = linearLayoutManager
                    // Row clicks pass the tapped definition to the view model.
                    it.adapter = FilterAdapter(filterList) { fdl -> viewModel.onFilterSelected(fdl) }
                    it
                            .addItemDecoration(dividerItemDecoration)
                }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
