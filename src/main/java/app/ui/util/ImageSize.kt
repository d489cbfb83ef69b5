package app.ui.util

import app.image.glide.DisplayUtils
import app.image.glide.ResourcesProvider
import com.veldavan.veldavan.R

data class ImageSize(val height: Int, val width: Int) {
    companion object {
        private val aspectRatio: Float
        init {
            with(ResourcesProvider) {
                val aspectWidth = resources.getInteger(R.integer.property_detail_image_aspect_width)
                val aspectHeight = resources.getInteger(R.integer.property_detail_image_aspect_height)
                aspectRatio = aspectHeight / aspectWidth.toFloat()
            }
        }

        fun fromScreen(): ImageSize {
            val viewWidth = DisplayUtils.getScreenWidth().coerceAtMost(1080)
            val viewHeight = viewWidth * aspectRatio
            return ImageSize(viewHeight.toInt(), viewWidth)
        }
    }
}
