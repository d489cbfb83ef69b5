/*
 * Hands each emitted value to the view's adapter as the full replacement item list. The unchecked
 * cast fails at runtime if the emission is not a List.
 */
package app.onboarding.addresssearch

import app.adapter.ListItem
import com.veldavan.veldavan.homeOwner.onboarding.onboardingAddressSearch.OnboardingAddressSearchView
import io.reactivex.functions.Consumer

class SearchResultsConsumer<T>(private val view: OnboardingAddressSearchView) : Consumer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(listItems: T) {
        view.adapter.replaceItems(listItems as List<ListItem>)
    }
}
