/*
 * Clears the search input if text is present, otherwise moves focus into it.
 */
package app.commute.search

import android.view.View

class SearchClearClickListener(val host: CommuteSearchFragment) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        // A null current value counts as empty text.
        val oldValue = host.viewModel.searchTextSubject.value ?: ""
        if (oldValue.isNotEmpty()) {
            host.binding.searchInput.setText("")
        } else {
            host.focusSearchEditText()
        }
    }
}
