/*
 * Bottom-sheet callback for the homeowner sheet: on each state change it may reset the ownership
 * toggle, then hands the new state and the footer frame to the fragment.
 */
package app.propertydetails

import android.content.res.Configuration
import android.view.View
import app.property.ownership.OwnershipSelector
import com.google.android.material.bottomsheet.BottomSheetBehavior

class HomeownerSheetCallback(private val fragment: PropertyDetailsFragment2, private val viewModel: PropertyDetailsViewModel2) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(view: View, state: Int) {
        // When the fragment has no context the callback returns here, so neither the toggle nor
        // handleStateChange runs.
        val orientation = fragment.context?.resources?.configuration?.orientation ?: return
        // Hiding the sheet in portrait sets the toggle back to Public; in landscape a hidden sheet
        // leaves the toggle as it is.
        if (state == BottomSheetBehavior.STATE_HIDDEN && orientation != Configuration.ORIENTATION_LANDSCAPE) {
            viewModel.homeownerToggle.updateState(OwnershipSelector.OwnershipState.Public)
        }

        fragment.handleStateChange(state, fragment.binding.footerFrame)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

}
