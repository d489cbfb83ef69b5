/*
 * Shows the full sale list for one property. onCreate gets a SalesHistoryViewModel keyed by the
 * addressId argument, and onCreateView inflates the binding. onViewCreated then reads whatever
 * property the view model holds at that moment, keeps every transfer except OTHER, and either
 * fills the recycler view or shows a generic error. The list is built once each time the view is
 * created.
 */
package app.propertydetails.sales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.PropertySalesHistoryDetailsBinding as FragmentPropertySalesHistoryBinding
import app.details.sale.SaleAdapter
import app.ui.util.addDividerLine
import com.veldavan.dal.network.services.propertyService.enums.TransferEventType
import com.veldavan.veldavan.R
import com.veldavan.veldavan.propertyDetails.common.SaleAdapter.SaleItem

class SalesHistoryFragment : Fragment() {

  lateinit var viewModel : SalesHistoryViewModel
  private lateinit var binding: FragmentPropertySalesHistoryBinding

  companion object {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The fragment needs arguments with an addressId; without them viewModel is never assigned,
    // and reading it in onViewCreated throws.
    arguments?.let {
      viewModel = ViewModelProviders.of(this, SalesHistoryViewModel.SalesHistoryViewModelFactory(it.getLong("addressId"))).get(SalesHistoryViewModel::class.java)
    }
  }

  override fun onViewCreated(
          view: View, savedInstanceState: Bundle?) {
    // binding is assigned in onCreateView, which runs before this method.
    val ctx = binding.salesRecyclerView.context
    binding.salesRecyclerView.layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
    binding.salesRecyclerView.addDividerLine { it.colorResId(R.color.home_divider_color) }
    // property stays null until the repository lookup has emitted, so a view created before then
    // gets an empty list.
    val data = viewModel.property?.transfers?.filter { it.eventType != TransferEventType.OTHER }?.map { SaleItem(it) }?.toMutableList() ?: mutableListOf()
    // An empty list, whether from a null property, no transfers or only OTHER transfers, becomes
    // ErrorState.
    val state = if (data.isEmpty()) SalesHistoryViewModel.SalesState.ErrorState(viewModel.resources.getString(R.string.error_generic)) else SalesHistoryViewModel.SalesState.LoadedState(data)
    when (state) {
      is SalesHistoryViewModel.SalesState.LoadedState -> {
        binding.salesRecyclerView.adapter = SaleAdapter(state.items).apply {
          expanded = true
        }
      }
      is SalesHistoryViewModel.SalesState.ErrorState -> {
        binding.txtError.text = state.message
      }
    }

    binding.run {
      // ErrorState hides the list and the source container and shows txtError; LoadedState does
      // the reverse.
      salesRecyclerView.visibility = if (state is SalesHistoryViewModel.SalesState.ErrorState) View.GONE else View.VISIBLE
      salesHistorySourceContainer.visibility = if (state is SalesHistoryViewModel.SalesState.ErrorState) View.GONE else View.VISIBLE
      txtError.visibility = if (state is SalesHistoryViewModel.SalesState.ErrorState) View.VISIBLE else View.GONE
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment manager adds the returned root to the container.
    binding = FragmentPropertySalesHistoryBinding.inflate(inflater, container, false)
    return binding.root
  }
}
