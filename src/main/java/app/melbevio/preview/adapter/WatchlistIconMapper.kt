/*
 * Maps the watchlist selection flag to the button's icon and colour resources.
 */
package app.melbevio.preview.adapter

import app.melbevio.preview.adapter.PropertyDetailsPresenter.WatchlistButtonState
import com.veldavan.veldavan.R
import io.reactivex.functions.Function

class WatchlistIconMapper: Function<Boolean, WatchlistButtonState> {
    override fun apply(selected: Boolean): WatchlistButtonState {
        // Selected gives a check icon with the selected colour, and unselected gives a plus icon.
        return when (selected) {
            true -> WatchlistButtonState(R.drawable.ic_watchlist_check, R.color.watchlist_selected)
            false -> WatchlistButtonState(R.drawable.ic_watchlist_plus, R.color.watchlist_unselected)
        }
    }
}
