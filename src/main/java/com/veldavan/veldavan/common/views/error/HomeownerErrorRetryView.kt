package com.veldavan.veldavan.common.views.error

import android.content.Context
import android.util.AttributeSet

// The homeowner screens' error banner: the same banner as ErrorRetryView, under the name their layouts use.
class HomeownerErrorRetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ErrorRetryView(context, attrs, defStyle)
