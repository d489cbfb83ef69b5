/*
 * Callback for the property details sheet: state changes go to the fragment with the header frame,
 * and sliding flips the hero section between OPEN and CLOSED, rebuilding its items only when that
 * state changes.
 */
package app.propertydetails

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PropertyDetailsSheetCallback(private val fragment: PropertyDetailsFragment2): BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(view: View, state: Int) {
        fragment.handleStateChange(state, fragment.binding.headerFrame)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        fragment.propertyDetailsFragment?.let { pdf ->
            val viewModel = pdf.viewModel.heroSection
            val oldState = viewModel.viewState
            // Offsets above 0.3 count as open: 0.5 gives OPEN, while 0.3 itself and 0.1 give
            // CLOSED.
            val state = if (slideOffset > 0.3f) PropertyDetailsContentViewModel.ScreenState.OPEN else PropertyDetailsContentViewModel.ScreenState.CLOSED
            if (oldState != state) {
                viewModel.viewState = state
                // Without a loaded property the new state is still stored, but the item list is
                // not rebuilt.
                viewModel.property?.let {
                    viewModel.adapter.updateItems(viewModel.buildItems(it))
                }

            }
        }
    }

}
