/*
 * Warms Glide's cache for a URL at a given size and reports the outcome through an optional
 * callback. preload builds a drawable request sized to imageSize, adds a listener, and then starts
 * the preload with the same width and height. When no context is passed, the application context
 * injected by Koin is used.
 */
package app.image.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.ui.util.ImageSize
import app.glide.GlideApp
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import org.koin.core.KoinComponent
import org.koin.core.inject

internal object GlideImageLoader : KoinComponent {
    /**
     * Koin resolves this lazily on first access, so Koin must be started before preload is called
     * without a context.
     */
    private val applicationContext: Context by inject()

    fun preload(
        context: Context = applicationContext,
        url: String,
        transformation: Transformation<Bitmap>? = null,
        imageSize: ImageSize,
        function: ((Boolean) -> Unit)? = null
    ) {
        val loader = GlideApp.with(context)
            .asDrawable()
            .load(url)
            .apply(
                RequestOptions()
                    .override(imageSize.width, imageSize.height)
            )

        if (transformation != null) {
            loader.apply(
                RequestOptions()
                    .transform(transformation)
            )
        }

        loader
            .listener(
                object : RequestListener<Drawable> {
                    // Success calls function with true and failure calls it with false, so callers
                    // learn the outcome without holding a target.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        function?.invoke(true)
                        // Returning false lets Glide continue its normal handling; the listener
                        // only observes the result.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        function?.invoke(false)
                        return false
                    }
                }
            )
            .preload(imageSize.width, imageSize.height)
    }
}
