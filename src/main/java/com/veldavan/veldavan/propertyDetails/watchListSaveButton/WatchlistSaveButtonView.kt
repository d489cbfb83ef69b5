package com.veldavan.veldavan.propertyDetails.watchListSaveButton

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.property.watch.PropertyWatchViewModel

// The button of a listing card that saves the home to the watchlist.
class WatchlistSaveButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ViewBinder<PropertyWatchViewModel> {

    private var viewModel: PropertyWatchViewModel? = null

    init {
        // a tap saves the home to the watchlist or removes it
        setOnClickListener { viewModel?.toggle() }
    }

    override fun bind(item: PropertyWatchViewModel) {
        viewModel = item
    }
}
