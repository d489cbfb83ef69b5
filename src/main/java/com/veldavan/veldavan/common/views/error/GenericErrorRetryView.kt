package com.veldavan.veldavan.common.views.error

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// The error banner with a retry action that screens show in place of content that failed to load.
class GenericErrorRetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)
