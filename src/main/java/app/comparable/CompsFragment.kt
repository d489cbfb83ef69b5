/*
 * Shows a property's comparables as a list of property preview rows. onCreate builds the view
 * model from the addressId argument, and onCreateView inflates the binding. onViewCreated then
 * sets up the recycler view and subscribes, on the main thread, to the loading-state and comp-list
 * streams. An error state swaps the list for error text, and each new comp list goes through
 * CompListConsumer into the adapter. Subscriptions collect in the public disposables, which
 * CompListConsumer also adds to.
 */
package app.comparable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ClassMatchDelegate
import app.adapter.ItemAdapter
import app.databinding2.FragmentPropertyCompsDetailsBinding
import app.list.FilteredPaddingItemDecoration
import app.propertydetails.PropertyDetailViewModel
import app.rx.observeOnMainObservable
import app.rx.disposedBy
import com.veldavan.veldavan.propertyDetails.PropertyPreviewView
import io.reactivex.disposables.CompositeDisposable

class CompsFragment : Fragment() {
    /**
     * Rows render PropertyDetailViewModel items with PropertyPreviewView; CompListConsumer
     * supplies and replaces the items.
     */
    val adapter = ItemAdapter(listOf(ClassMatchDelegate(PropertyDetailViewModel::class.java, PropertyPreviewView::class.java)))
    val disposables = CompositeDisposable()

    private lateinit var binding: FragmentPropertyCompsDetailsBinding
    private lateinit var viewModel: ComparablePropertiesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPropertyCompsDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModel is set only when arguments exist, and onViewCreated reads it; a missing
        // addressId key reads as 0.
        arguments?.let {
            val addressId = it.getLong("addressId")
            val factory = ComparablePropertiesViewModel.Factory(addressId)

            viewModel = ViewModelProviders.of(this, factory).get(ComparablePropertiesViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CompsFragment.adapter
            addItemDecoration(FilteredPaddingItemDecoration(0f, 16f, 0f, 16f, view.context))
        }

        viewModel.loadingState.observeOnMainObservable()
                .subscribe(StateConsumer(this::showErrorState))
                .disposedBy(disposables)

        viewModel.comps.observeOnMainObservable()
                .subscribe(CompListConsumer(this, viewModel))
                .disposedBy(disposables)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * true hides the list and shows the error text; false does the reverse.
     */
    private fun showErrorState(isError: Boolean) {
        binding.recyclerView.setVisibility(if (isError) View.GONE else View.VISIBLE)
        binding.txtError.setVisibility(if (isError) View.VISIBLE else View.GONE)
    }

    companion object
}
