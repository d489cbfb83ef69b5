/*
 * Scroll listener that collapses or half-expands a bottom sheet as the list moves: when the
 * homeowner sheet's behavior exists and is hidden it drives the property details sheet, otherwise
 * the homeowner sheet.
 */
package app.propertydetails

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ScrollSheetListener(private val fragment: PropertyDetailsFragment2): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val behavior = fragment.homeownerBottomBehavior
        if (behavior != null && behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            // Only moves beyond 10 pixels react: dy 15 collapses, dy -15 half-expands, dy 5 leaves
            // the sheet alone.
            if (dy > 10) {
                fragment.collapsePropertyDetailsBottomSheet()
            }
            else if (dy < -10) {
                fragment.halfExpandPropertyDetailsBottomSheet()
            }
        }
        else {
            if (dy > 10) {
                fragment.collapseHomeownerBottomSheet()
            }
            else if (dy < -10) {
                fragment.halfExpandHomeownerBottomSheet()
            }
        }
    }

}
