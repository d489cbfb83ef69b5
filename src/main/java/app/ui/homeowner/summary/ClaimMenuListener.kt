/*
 * Routes claim-menu selections to the optional callbacks on the summary view's current view model,
 * and logs a Homeowner-category analytics event for claim and unclaim only. Unmatched item ids
 * return false, so the menu treats them as unhandled.
 */
package app.ui.homeowner.summary

import android.view.MenuItem
import android.widget.PopupMenu
import app.analytics.EventCategory
import app.analytics.EventName
import com.veldavan.veldavan.R

class ClaimMenuListener(private val summaryView: HomeOwnerSummaryView) : PopupMenu.OnMenuItemClickListener {
    /**
     * Inside with, this is EventCategory.Homeowner, and it is passed as the category to each
     * logEvent call.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean = with(EventCategory.Homeowner) {
        when (item.itemId) {
            R.id.claim -> {
                // Every call is null-safe, so nothing happens if bind has not yet set a view
                // model.
                summaryView.viewModel?.onClaimClick?.invoke()
                summaryView.viewModel?.analyticsDelegate?.value?.logEvent(EventName.ClickOwnerManageDashboardAdd, this)
            }
            R.id.unclaim -> {
                summaryView.viewModel?.onUnclaimClick?.invoke()
                summaryView.viewModel?.analyticsDelegate?.value?.logEvent(EventName.ClickOwnerManageDashboardRemove, this)
            }
            R.id.editDetails -> {
                summaryView.viewModel?.onEditDetailsClick?.invoke()
            }
            else -> return false
        }
        return true
    }

}
