/*
 * Forwards every focus change to the view model's focusChangeCallback. It does nothing when either
 * the model or the callback is null.
 */
package app.onboarding.addresssearch

import android.view.View
import com.veldavan.veldavan.homeOwner.onboarding.onboardingAddressSearch.OnboardingAddressSearchView

class FocusChangeListener(private val view: OnboardingAddressSearchView) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        view.viewModel?.focusChangeCallback?.invoke(hasFocus)
    }
}
