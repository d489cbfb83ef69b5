/*
 * Shows a property's rental estimate. onCreate gets a view model keyed by the addressId argument,
 * onCreateView inflates the binding, and onViewCreated attaches the view model and opens a chat
 * bubble popup when the value text is tapped. The view model must exist before onViewCreated,
 * because both the binding and the click handler read it.
 */
package app.propertydetails.rental

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.databinding2.RentalAvmDetailsBinding as FragmentPropertyRentalAvmBinding
import app.ui.ChatBubblePopup

class RentalAvmFragment : Fragment() {

  lateinit var viewModel: RentalAvmFragmentViewModel
  lateinit var binding: FragmentPropertyRentalAvmBinding

  companion object {

    private val ARG_ADDRESS_ID = "addressId"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let { args ->
      args.getLong(ARG_ADDRESS_ID).let { addressId ->
        viewModel = ViewModelProviders.of(this, RentalAvmFragmentViewModel.ViewModelFactory(addressId)).get(RentalAvmFragmentViewModel::class.java)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.viewModel = viewModel
    // Pushes the view model's values into the views now instead of on the next frame.
    binding.executePendingBindings()

    binding.valueText.setOnClickListener {
      // The price is read at tap time, so it reflects the property once the repository has
      // delivered it.
      ChatBubblePopup.create(it, viewModel.title, String.format(
          viewModel.learnMoreBottomText,
          viewModel.formattedPrice))
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentPropertyRentalAvmBinding.inflate(inflater, container, false)
    return binding.root
  }
}
