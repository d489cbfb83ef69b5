package com.veldavan.veldavan.homeOwner.dashboard.equity.detail.earn

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// The estimated-equity figure that the homeowner's equity card shows.
class EstimatedEquityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)
