/*
 * Models one choice in a condition list. It exposes its code as the adjustable value and becomes
 * selected on its first click. It then notifies bound views, reports itself to the onSelected
 * callback and logs the analytics event it was given.
 */
package app.home.improvement.condition2

import app.adapter.ListItem
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import app.home.improvement.condition.AdjustableItem
import androidx.databinding.BaseObservable
import org.koin.core.KoinComponent
import org.koin.core.inject

class ImprovementConditionViewModel(
    private val code: Int,
    val title: String?,
    val subtitle: String?,
    private val event: AnalyticsTracker.EventName,
    private val onSelected: ((ImprovementConditionViewModel) -> Unit)? = null
) : BaseObservable(), ListItem, AdjustableItem, KoinComponent {
    private val analyticsUtility: AnalyticsUtility by inject()
    var selected: Boolean = false

    override val value: Int
        get() = code

    override fun isSelected(): Boolean = selected

    fun handleClick() {
        // A repeat click on a selected item returns here, so the callback and the analytics event
        // fire once per selection.
        if (selected) return
        // Set before the notifications, so views that re-read bindable properties see the new
        // state.
        selected = true
        // notify the bound views that the selection-dependent properties changed
        notifyPropertyChanged(39)
        notifyPropertyChanged(260)
        onSelected?.invoke(this)
        analyticsUtility.logEvent(event, AnalyticsTracker.EventCategory.Homeowner)
    }

    override fun areItemsTheSame(item: ListItem): Boolean = item == this

    /**
     * Always true, so list diffing never rebinds this item for content; selection changes reach
     * the views through the property-change notifications instead.
     */
    override fun areContentsTheSame(item: ListItem): Boolean = true
}
