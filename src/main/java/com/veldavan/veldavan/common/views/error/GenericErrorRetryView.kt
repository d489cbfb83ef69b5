package com.veldavan.veldavan.common.views.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding2.GenericErrorRetryViewBinding

// The error banner with a retry action that screens show in place of content that failed to load.
class GenericErrorRetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    // The banner's message, retry button and progress, bound to the screen's ErrorRetryModel (setState).
    val binding: GenericErrorRetryViewBinding = GenericErrorRetryViewBinding.inflate(LayoutInflater.from(context), this, true)
}
