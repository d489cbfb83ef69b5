/*
 * Reports focus on an input field to analytics, reading the logger, event and category from the
 * view model.
 */
package app.ui.agent.input

import android.view.View

internal class InputFocusListener(private val viewModel: InputViewModel) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Losing focus logs nothing.
        if (hasFocus)
            viewModel.analyticsUtility.logEvent(
                viewModel.focusedAnalyticsEvent,
                viewModel.analyticsCategory
            )
    }
}
