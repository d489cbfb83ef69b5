/*
 * Handles a click by passing the stored selection to filterListener.onSearchSelected, which merges
 * the snapshot values into it and then notifies the host's onFilterSelected.
 */
package app.filter.ui

import android.view.View
import app.filter.selection.FilterSelection

class CancelClickListener(
        private val selectedFilter: FilterSelection,
        private val fragment: FilterDetailFragment,
        view: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.filterListener.onSearchSelected(selectedFilter)
    }
}
