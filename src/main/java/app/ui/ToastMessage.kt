package app.ui

import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable

/**
 * A short message shown to the user by [app.ui.alert.AlertPresenter]: the text, an optional title above it
 * and an optional icon beside it, on the background drawable [style] (0: none).
 */
data class ToastMessage(
    val message: String,
    val title: String? = null,
    @DrawableRes val iconResId: Int? = null,
    @DrawableRes val style: Int = 0
) : BaseObservable()
