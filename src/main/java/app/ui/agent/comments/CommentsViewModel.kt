package app.ui.agent.comments

import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import app.analytics.EventCategory
import app.analytics.EventName
import org.koin.core.KoinComponent
import org.koin.core.inject
import androidx.databinding.BaseObservable

/**
 * View/ViewModel to provide text input for the comments section of the Find an Agent
 * flow. Focusing the input logs [focusedAnalyticsEvent] under [analyticsCategory].
 */
internal class CommentsViewModel(
    val focusedAnalyticsEvent: EventName,
    val analyticsCategory: EventCategory,
    val onTextChanged: (String) -> Unit
) : BaseObservable(), ListItem, KoinComponent {

    /**
     * Resolved from Koin on first access.
     */
    val analyticsUtility: AnalyticsUtility by inject()

    /**
     * Always true, so the diff never treats this row's contents as changed.
     */
    override fun areContentsTheSame(other: ListItem) = true

    /**
     * Identity check: a new instance counts as a different item.
     */
    override fun areItemsTheSame(item: ListItem) = item == this
}
