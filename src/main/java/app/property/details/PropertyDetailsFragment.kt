/*
 * Shows a property's detail items as a vertical list with divider lines. onCreate gets or creates
 * the view model for the "addressId" argument through its factory, so the same instance is kept
 * across configuration changes. onViewCreated sets up the list and binds the view model, which
 * onCreate has already set by then. onResume subscribes to the item stream on the main thread and
 * rebuilds the adapter on each emission, and onPause drops that subscription.
 */
package app.property.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.PropertyDetailItemsBinding
import app.details.general.GeneralDetailAdapter
import app.rx.disposedBy
import app.rx.observeOnMain
import app.ui.util.addDividerLine
import com.veldavan.veldavan.R
import com.veldavan.veldavan.propertyDetails.common.GeneralDetailsAdapter.GeneralDetailItem
import io.reactivex.disposables.CompositeDisposable

class PropertyDetailsFragment : Fragment() {
    companion object

    private var viewModel: PropertyDetailItems? = null
    private lateinit var binding: PropertyDetailItemsBinding
    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PropertyDetailItemsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            addDividerLine { it.colorResId(R.color.home_divider_color) }
        }
        binding.item = this.viewModel
        binding.executePendingBindings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the view model stays null, so the binding gets null and onResume
        // subscribes to nothing; a missing addressId key reads as 0.
        arguments?.run {
            val addressId = getLong("addressId")
            viewModel = ViewModelProvider(this@PropertyDetailsFragment, PropertyDetailItems.ViewModelFactory(addressId)).get(PropertyDetailItems::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel?.run {
            stateFlow
            ?.observeOnMain()
            ?.subscribe(this@PropertyDetailsFragment::updateDetailsRecyclerView)
            ?.disposedBy(compositeDisposable)
        }
    }

    private fun updateDetailsRecyclerView(detailItems: List<GeneralDetailItem>) {
        // Each emission builds a fresh adapter over a mutable copy of the list, rather than
        // updating the old one.
        binding.recyclerView.adapter = GeneralDetailAdapter(detailItems.toMutableList())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // clear disposes the subscription but keeps the container usable, so the next onResume can
        // subscribe again without stacking duplicate observers.
        compositeDisposable.clear()
    }

}
