package app.melbevio.preview.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewIds
import app.property.watch.PropertyWatchViewModel
import com.veldavan.veldavan.propertyDetails.watchListSaveButton.WatchlistSaveButtonView
import s0.a.c0.b

abstract class MelbeVioViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val watchlistButton: WatchlistSaveButtonView =
            view.findViewById(ViewIds.watchlistButton)
    val disposables = b()

    open fun bind(presenter: PropertyDetailsPresenter) {
        disposables.e()

        val viewModel = PropertyWatchViewModel(
                addressId = presenter.addressId,
            viewContext = PropertyWatchViewModel.ViewContext.MelbeVio,
                showSubtitle = false
        )
        watchlistButton.bind(viewModel)
    }
}
