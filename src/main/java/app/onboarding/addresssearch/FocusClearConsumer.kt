/*
 * A consumer of integer values that clears focus from the view's search input only when it
 * receives 0. Null and every other value are ignored.
 */
package app.onboarding.addresssearch

import com.veldavan.veldavan.homeOwner.onboarding.onboardingAddressSearch.OnboardingAddressSearchView
import io.reactivex.functions.Consumer

class FocusClearConsumer<T : Any>(private val view: OnboardingAddressSearchView) : Consumer<Int> {
    override fun accept(hasFocus: Int?) {
        if (hasFocus == 0) {
            view.binding.searchInput.clearFocus()
        }
    }
}
