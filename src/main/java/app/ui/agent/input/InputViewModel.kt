package app.ui.agent.input

import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import app.analytics.EventCategory
import app.analytics.EventName
import org.koin.core.KoinComponent
import org.koin.core.inject
import androidx.databinding.BaseObservable

/**
 * View/ViewModel to provide text input for a section of the Find an Agent
 * flow. Parameters such as [hintValue] and [label] are passed in at creation time.
 */
class InputViewModel(
    val label: String,
    val hintValue: String,
    val isEmail: Boolean = false,
    val focusedAnalyticsEvent: EventName,
    val analyticsCategory: EventCategory,
    val onTextChanged: (String) -> Unit
) : BaseObservable(), ListItem, KoinComponent {

    val analyticsUtility: AnalyticsUtility by inject()

    /**
     * Null until setText is first called.
     */
    var currentText: String? = null


    /**
     * Always true, so text edits never mark this row as changed.
     */
    override fun areContentsTheSame(other: ListItem) = true

    override fun areItemsTheSame(item: ListItem) = item == this

    /**
     * Stores text before calling onTextChanged and before notifying data-binding observers, so
     * both see currentText already set.
     */
    fun setText(text: String) {
        currentText = text
        onTextChanged(text)
        notifyChange()
    }
}
