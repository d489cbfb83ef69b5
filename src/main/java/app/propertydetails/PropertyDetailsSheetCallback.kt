package app.propertydetails

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PropertyDetailsSheetCallback(private val fragment: PropertyDetailsFragment2): BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(view: View, state: Int) {
        fragment.handleStateChange(state, fragment.binding.detailsControl)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        fragment.propertyDetailsFragment?.let { pdf ->
            val viewModel = pdf.viewModel.contentViewModel
            val oldState = viewModel.state
            val state = if (slideOffset > 0.3f) PropertyDetailsContentViewModel.ScreenState.OPEN else PropertyDetailsContentViewModel.ScreenState.CLOSED
            if (oldState != state) {
                viewModel.state = state
                viewModel.dataItem?.let {
                    viewModel.adapter.l(viewModel.initialAdList(it))
                }

            }
        }
    }

}
