/*
 * Swaps between the two bottom sheets on each ownership state: Owner replaces the property details
 * sheet with the homeowner sheet, and any other state, null included, does the reverse.
 */
package app.propertydetails

import app.property.ownership.OwnershipSelector
import io.reactivex.functions.Consumer

class OwnerSheetConsumer<T>(private val fragment: PropertyDetailsFragment2): Consumer<T>  {
    override fun accept(t: T) {
        val state = t as OwnershipSelector.OwnershipState?
        if (state == OwnershipSelector.OwnershipState.Owner) {
            fragment.hidePropertyDetailsSheet()
            fragment.showHomeownerBottomSheet()
        }
        else {
            fragment.hideHomeownerBottomSheet()
            fragment.showPropertyDetailsSheet()
        }
    }
}
