/*
 * Logs the view model's chosen focus analytics event each time the phone input gains focus; losing
 * focus logs nothing.
 */
package app.findagent.phone

import android.view.View

class PhoneFocusListener(private val viewModel: PhoneNumberViewModel): View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, isFocused: Boolean) {
        if (isFocused) {
            viewModel.analyticsUtility.logEvent(viewModel.focusedAnalyticsEvent, viewModel.analyticsCategory)
        }
    }
}
