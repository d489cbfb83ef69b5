/*
 * Handles a click by calling focusSearchField on the OnboardingAddressSearchView it was built
 * with.
 */
package app.onboarding.addresssearch

import android.view.View
import com.veldavan.veldavan.homeOwner.onboarding.onboardingAddressSearch.OnboardingAddressSearchView

class CloseClickListener(private val view: OnboardingAddressSearchView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.focusSearchField()
    }
}
