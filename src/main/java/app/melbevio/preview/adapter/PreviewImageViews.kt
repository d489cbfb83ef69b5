/*
 * The image views that both row holders expose, so the image code can drive either holder.
 */
package app.melbevio.preview.adapter

import android.widget.ImageView
import android.widget.ProgressBar

interface PreviewImageViews {
    val mainImageView: ImageView
    val imageSpinner: ProgressBar
    val mapPinImageView: ImageView
    val mlsAttributionImageView: ImageView
}
