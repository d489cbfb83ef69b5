/*
 * A consumer that ignores the emitted string and asks the view's model to notify one bound
 * property. It does nothing when the model is null.
 */
package app.onboarding.addresssearch

import com.veldavan.veldavan.homeOwner.onboarding.onboardingAddressSearch.OnboardingAddressSearchView
import io.reactivex.functions.Consumer

class ErrorMessageConsumer<T: String>(private val view: OnboardingAddressSearchView) : Consumer<T> {
    override fun accept(t: T?) {
        // Refresh the bound property with binding id 185
        view.viewModel?.notifyPropertyChanged(185)
    }
}
