/*
 * Lists what loadImage may show while a URL image loads: a progress spinner, nothing, a URL or
 * resource thumbnail, or a fixed drawable.
 */
package app.ui.util

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

sealed class PlaceholderItem {
    class ProgressPlaceholder : PlaceholderItem()
    class EmptyPlaceholder : PlaceholderItem()
    class UrlPlaceholder(val url: String) : PlaceholderItem()
    class ResPlaceholder(@DrawableRes val res: Int) : PlaceholderItem()
    class DrawablePlaceholder(val drawable: Drawable) : PlaceholderItem()

    /**
     * Equality goes by kind plus payload, so any two instances of a payload-free kind are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (this) {
            is ProgressPlaceholder -> other is ProgressPlaceholder
            is EmptyPlaceholder -> other is EmptyPlaceholder
            is UrlPlaceholder -> other is UrlPlaceholder && url == other.url
            is ResPlaceholder -> other is ResPlaceholder && res == other.res
            is DrawablePlaceholder -> other is DrawablePlaceholder && drawable == other.drawable
        }
    }

    /**
     * Kinds with a payload hash that payload, in line with equals.
     */
    override fun hashCode(): Int {
        return when (this) {
            is ProgressPlaceholder -> super.hashCode()
            is EmptyPlaceholder -> super.hashCode()
            is UrlPlaceholder -> url.hashCode()
            is ResPlaceholder -> res.hashCode()
            is DrawablePlaceholder -> drawable.hashCode()
        }
    }
}
