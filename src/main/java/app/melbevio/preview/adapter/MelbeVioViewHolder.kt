/*
 * Base RecyclerView row holder that finds the watchlist save button in its view. On each bind it
 * clears its subscriptions and binds that button to a watch view model built from the presenter's
 * address id, with the subtitle hidden.
 */
package app.melbevio.preview.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veldavan.veldavan.R.id as ViewIds
import app.property.watch.PropertyWatchViewModel
import com.veldavan.veldavan.propertyDetails.watchListSaveButton.WatchlistSaveButtonView
import io.reactivex.disposables.CompositeDisposable

abstract class MelbeVioViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val watchlistButton: WatchlistSaveButtonView =
            view.findViewById(ViewIds.watchlistButton)
    val disposables = CompositeDisposable()
    val rootView: View get() = view

    open fun bind(presenter: PropertyDetailsPresenter) {
        // Disposes whatever an earlier bind left behind, since a recycled holder is rebound to
        // other items.
        disposables.clear()

        val viewModel = PropertyWatchViewModel(
                propertyId = presenter.addressId,
            viewContext = PropertyWatchViewModel.ViewContext.MelbeVio,
                showSubtitle = false
        )
        watchlistButton.bind(viewModel)
    }
}
