/*
 * Reports focus on the comments field to analytics, reading the logger, event and category from
 * the view model.
 */
package app.ui.agent.comments

import android.view.View

internal class CommentsFocusListener(private val viewModel: CommentsViewModel) :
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
