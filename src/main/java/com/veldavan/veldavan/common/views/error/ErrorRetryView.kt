package com.veldavan.veldavan.common.views.error

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// The error banner with a retry action that the property preview shows when the property failed to load.
class ErrorRetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)
