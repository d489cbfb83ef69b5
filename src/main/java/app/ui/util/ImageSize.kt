package app.ui.util

import app.image.glide.DisplayUtils
import app.image.glide.ResourcesProvider
import com.bumptech.glide.request.target.Target
import com.veldavan.veldavan.R

data class ImageSize(val height: Int, val width: Int) {
    companion object {
        private val aspectRatio: Float
        /**
         * Read on first use of the companion, so ResourcesProvider must have resources by then.
         */
        init {
            with(ResourcesProvider) {
                val aspectWidth = resources.getInteger(R.integer.property_detail_image_aspect_width)
                val aspectHeight = resources.getInteger(R.integer.property_detail_image_aspect_height)
                // Height over width as a Float so it is not cut to a whole number: 2 over 3 gives
                // 0.667.
                aspectRatio = aspectHeight / aspectWidth.toFloat()
            }
        }

        fun fromScreen(): ImageSize {
            // Capped at 1080: a 1440 px screen with ratio 0.667 gives 1080 × 720.
            val viewWidth = DisplayUtils.getScreenWidth().coerceAtMost(1080)
            val viewHeight = viewWidth * aspectRatio
            return ImageSize(viewHeight.toInt(), viewWidth)
        }

        /** The image at its original size (Glide loads it without resizing). */
        val ORIGINAL = ImageSize(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)

        /** Height over width of the property images. */
        val ASPECT_RATIO: Float get() = aspectRatio

        /** A square a third of the screen width (at most 1080 px) wide: a photo grid cell. */
        fun smallSquare(): ImageSize {
            // 1080 / 3 = 360 px a side at most.
            val side = DisplayUtils.getScreenWidth().coerceAtMost(1080) / 3
            return ImageSize(side, side)
        }
    }
}
