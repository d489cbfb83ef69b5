package app.ui

import androidx.annotation.DrawableRes

/**
 * A short message shown to the user by [app.ui.alert.AlertPresenter]: the text, an optional title above it
 * and an optional icon beside it.
 */
data class ToastMessage(
    val message: String,
    val title: String? = null,
    @DrawableRes val iconResId: Int? = null
)
