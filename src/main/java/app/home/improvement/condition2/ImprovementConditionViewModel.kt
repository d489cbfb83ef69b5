package app.home.improvement.condition2

import app.adapter.ListItem
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import app.home.improvement.condition.AdjustableItem
import v.a.f.inject

class ImprovementConditionViewModel(
    private val code: Int,
    val title: String?,
    val subtitle: String?,
    private val event: AnalyticsTracker.EventName,
    private val onSelected: ((ImprovementConditionViewModel) -> Unit)? = null
) : r0.k.a(), ListItem, AdjustableItem, v.a.f.a {
    private val analyticsUtility: AnalyticsUtility by inject()
    private var selected: Boolean = false

    override val value: Int
        get() = code

    override fun isSelected(): Boolean = selected

    fun handleClick() {
        if (selected) return
        selected = true
        // notify the bound views that the selection-dependent properties changed
        p(39)
        p(260)
        onSelected?.invoke(this)
        analyticsUtility.logEvent(event, AnalyticsTracker.EventCategory.Homeowner)
    }

    override fun areItemsTheSame(item: ListItem): Boolean = item == this

    override fun areContentsTheSame(item: ListItem): Boolean = true
}
