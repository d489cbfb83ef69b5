package com.veldavan.veldavan.propertyDetails.watchListSaveButton

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// The button of a listing card that saves the home to the watchlist.
class WatchlistSaveButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)
