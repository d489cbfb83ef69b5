/*
 * Compact version of the same prompt, bound to the same NoMlsViewModel, with email, close, header
 * and user-id controls but no search or homeowner layout. Each listener resolves the view model
 * when the tap happens, forwards the tap, logs toast-specific events for the two submit actions,
 * and hides the keyboard. onBind fills the email field from the logged-in user, so the field is
 * filled only once a view model is bound.
 */
package app.place.coverage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName
import app.ui.BindingFrameLayout
import app.databinding2.LimitedMlsCoveragePromptBinding2
import app.ui.util.hideKeyboard

class NoMlsToastView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr : Int = 0) : BindingFrameLayout<LimitedMlsCoveragePromptBinding2, NoMlsViewModel>(context, attributeSet, defStyleAttr) {
    /**
     * Attached to this layout at construction so init can reach the views.
     */
    override val binding = LimitedMlsCoveragePromptBinding2.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding.emailSubmitButton.setOnClickListener {
            val vm = viewModel as NoMlsViewModel?
            vm?.let {
                // An invalid email only sets emailError in the view model, but the submit event
                // below is still logged.
                it.submitEmail(binding.emailText.text.toString())
            }
            vm?.let {
                it.analyticsUtility.logEvent(EventName.NoMlsToastSubmitEmail, EventCategory.NoMls)
            }
            hideKeyboard()
        }
        // Logs the same dismiss event name as the full-screen prompt, so analytics cannot tell the
        // two dismissals apart.
        binding.closeButton.setOnClickListener {
            val vm = viewModel as NoMlsViewModel?
            vm?.let {
                it.onCancel.invoke()
            }
            vm?.let {
                it.analyticsUtility.logEvent(EventName.NoMlsModalDismiss, EventCategory.NoMls)
            }
            hideKeyboard()
        }
        // The header button cancels without logging a dismiss event.
        binding.headerBinding.button.setOnClickListener {
            val vm = viewModel as NoMlsViewModel?
            vm?.let {
                it.onCancel.invoke()
            }
            hideKeyboard()
        }
        // Homeowner selection logs its event inside the view model.
        binding.headerBinding.textView.setOnClickListener {
            val vm = viewModel as NoMlsViewModel?
            vm?.let {
                it.selectHomeowner()
            }
            hideKeyboard()
        }
        binding.submitButton.setOnClickListener {
            val vm = viewModel as NoMlsViewModel?
            vm?.let {
                it.submitUserId()
            }
            vm?.let {
                it.analyticsUtility.logEvent(EventName.NoMlsToastSubmitUserId, EventCategory.NoMls)
            }
            hideKeyboard()
        }
    }

    /**
     * Runs when a view model is bound, replacing whatever text the field held.
     */
    override fun onBind(viewModel: NoMlsViewModel) {
        binding.emailText.setText(viewModel.getUserEmail())
    }
}
