package app.ui.trend

import android.text.SpannableString

/**
 * crime widget info
 */
data class CrimeWidgetInfo(
    val title: String, val percentile: Float, val caption: SpannableString
)
