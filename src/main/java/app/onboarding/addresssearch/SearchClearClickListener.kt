/*
 * A click handler with two outcomes: when the model's current search text is non-empty it empties
 * the input, and otherwise it focuses the search field.
 */
package app.onboarding.addresssearch

import android.view.View
import com.veldavan.veldavan.homeOwner.onboarding.onboardingAddressSearch.OnboardingAddressSearchView

class SearchClearClickListener(private val view: OnboardingAddressSearchView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null model or a null subject value counts as empty text, so the click falls through to
        // focusing.
        val searchText = view.viewModel?.searchTextSubject?.value.orEmpty()
        val clearSearch = searchText.isNotEmpty()

        if (clearSearch) {
            view.binding.searchInput.setText("")
        } else {
            view.focusSearchField()
        }
    }
}
