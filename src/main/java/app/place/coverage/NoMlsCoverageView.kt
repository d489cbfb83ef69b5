/*
 * Full-screen prompt view that turns taps on its search, homeowner, email, close and user-id
 * controls into calls on a bound NoMlsViewModel, logging analytics for several of them. The
 * binding is inflated and attached in the constructor, and init then wires every listener. Each
 * listener reads the view model when the tap happens, so a tap before binding does nothing beyond
 * hiding the keyboard, and the search tap does not even do that. onBind fills the email field from
 * the logged-in user.
 */
package app.place.coverage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName
import app.ui.BindingFrameLayout
import app.databinding2.LimitedMlsCoveragePromptBinding
import app.ui.util.hideKeyboard

class NoMlsCoverageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr : Int = 0) : BindingFrameLayout<LimitedMlsCoveragePromptBinding, NoMlsViewModel>(context, attributeSet, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's views are already children of this
     * FrameLayout when init wires their listeners.
     */
    override val binding = LimitedMlsCoveragePromptBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding.searchLayout.setOnClickListener {
            // The cast is to a nullable type, so an unbound view model gives null and the let
            // block is skipped instead of throwing.
            val vm = viewModel as NoMlsViewModel?
            vm?.let {
                it.onSearch.invoke()
                it.analyticsUtility.logEvent(EventName.NoMlsModalNewSearch, EventCategory.NoMls)
            }
        }

        binding.homeownerLayout.setOnClickListener {
            val vm = viewModel as NoMlsViewModel?
            vm?.let {
                // selectHomeowner logs its own homeowner event in the view model, so this listener
                // logs none.
                it.selectHomeowner()
            }
            hideKeyboard()
        }
        binding.emailSubmitButton.setOnClickListener {
            val vm = viewModel as NoMlsViewModel?
            vm?.let {
                // Validation happens inside submitEmail, so the event below is logged even when
                // the email is rejected.
                it.submitEmail(binding.emailText.text.toString())
            }
            vm?.let {
                it.analyticsUtility.logEvent(EventName.NoMlsModalSubmitEmail, EventCategory.NoMls)
            }
            hideKeyboard()
        }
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
        // The included layout's button dismisses like closeButton but logs no dismiss event.
        binding.includedBinding.button.setOnClickListener {
            val vm = viewModel as NoMlsViewModel?
            vm?.let {
                it.onCancel.invoke()
            }
            hideKeyboard()
        }
        // Tapping the included text takes the same homeowner path as homeownerLayout.
        binding.includedBinding.textView.setOnClickListener {
            val vm = viewModel as NoMlsViewModel?
            vm?.let {
                it.selectHomeowner()
            }
            hideKeyboard()
        }
        binding.submitButton.setOnClickListener {
            val vm = viewModel as NoMlsViewModel?
            vm?.let {
                // submitUserId saves with a null email, so the request covers only the ids.
                it.submitUserId()
            }
            vm?.let {
                it.analyticsUtility.logEvent(EventName.NoMlsModalSubmitUserId, EventCategory.NoMls)
            }
            hideKeyboard()
        }
    }

    override fun onBind(viewModel: NoMlsViewModel) {
        // getUserEmail returns null when the login status has no user.
        binding.emailText.setText(viewModel.getUserEmail())
    }
}
