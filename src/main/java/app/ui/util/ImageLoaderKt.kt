/*
 * Loads images into an ImageView through Glide: a solid color or a bitmap with rounded corners, a
 * drawable resource looked up by name, or a URL. A URL load can be preloaded through
 * GlideImageLoader first, and it always ends in the private loadImage. That function builds one
 * request step by step: crossfade, optional size override, result listener, caller transformation
 * combined with a circle or corner clip, and placeholder. Only after all of that does it hand the
 * request to the view.
 */
package app.ui.util

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.glide.GlideApp
import app.image.glide.GlideImageLoader
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.veldavan.veldavan.R

/**
 * Shows a solid color clipped to corners of cornerRadius pixels, fading in.
 */
fun ImageView.loadRoundedColor(color: Int, cornerRadius: Int = 10) {
    GlideApp.with(this)
        .asDrawable()
        .load(ColorDrawable(color))
        .transition(withCrossFade())
        .apply(
            RequestOptions().transform(
                RoundedCorners(cornerRadius)
            )
        )
        .into(this)
}

/**
 * Works like loadRoundedColor, but for an in-memory bitmap.
 */
fun ImageView.loadRoundedBitmap(bitmap: Bitmap, cornerRadius: Int = 10) {
    GlideApp.with(this)
        .asDrawable()
        .load(bitmap)
        .transition(withCrossFade())
        .apply(
            RequestOptions().transform(
                RoundedCorners(cornerRadius)
            )
        )
        .into(this)
}

/**
 * Loads an image from a url onto an ImageView using Glide.
 *
 * @param transformation The [Transformation] to apply to the bitmap.
 * @param placeholder The placeholder to display while the image is loading.
 * @param onResult The callback to let the caller know whether or not the load was successful.
 * @param imageSize The [ImageSize] used to affect how much memory is used to load the image.
 * @param fallbackRes [DrawableRes] to display when the image load fails.
 *
 */
fun ImageView.loadUrl(
    url: String,
    transformation: Transformation<Bitmap>? = null,
    placeholder: PlaceholderItem? = PlaceholderItem.ProgressPlaceholder(),
    onResult: ((Boolean) -> Unit)? = null,
    imageSize: ImageSize? = null,
    @DrawableRes fallbackRes: Int? = null,
    useGlideImageLoader: Boolean = false,
    circleCrop: Boolean = false,
    cornerRadius: Int? = null
) {
    // Preloading happens only when the flag and a size are both set; otherwise the flag is ignored
    // and the view loads directly.
    if (useGlideImageLoader && imageSize != null) {
        GlideImageLoader.preload(
            context,
            url,
            transformation,
            imageSize
        ) {
            // This runs inside the callback given to preload, so the view load starts only when
            // preload invokes it.
            loadImage(
                this,
                url,
                transformation,
                placeholder,
                onResult,
                imageSize,
                fallbackRes,
                circleCrop,
                cornerRadius
            )
        }
    } else {
        loadImage(
            this,
            url,
            transformation,
            placeholder,
            onResult,
            imageSize,
            fallbackRes,
            circleCrop,
            cornerRadius
        )
    }
}

/**
 * Loads an image resource onto an ImageView using Glide.
 *
 * @param drawableImageName The name of the resource to load the image for.
 */
fun ImageView.loadResource(drawableImageName: String) {
    // Looks the name up among this app's drawables; getIdentifier returns 0 when no drawable has
    // that name.
    val resId = resources
        .getIdentifier(drawableImageName, "drawable", context.packageName)

    // Unlike the other loaders here, this request is tied to the context's lifecycle rather than
    // the view's.
    GlideApp.with(context)
        .load(resId)
        .into(this)
}

/**
 * Each option is applied by reassigning builder to the request the call returns, so all the
 * options end up on one request sent to the view.
 */
private fun loadImage(
    view: ImageView,
    url: String,
    transformation: Transformation<Bitmap>? = null,
    placeholder: PlaceholderItem? = null,
    onResult: ((Boolean) -> Unit)? = null,
    imageSize: ImageSize? = null,
    @DrawableRes fallbackRes: Int? = null,
    circleCrop: Boolean = false,
    @Px cornerRadius: Int? = null
) {
    var builder = GlideApp.with(view)
        .asDrawable()
        .load(url)
        .transition(withCrossFade())

    // A null size lets Glide size the image from the view, while ImageSize.ORIGINAL asks for full
    // resolution.
    if (imageSize != null) {
        builder = builder.apply(
            RequestOptions()
                .override(imageSize.width, imageSize.height)
        )
    }

    // The listener is added only when a callback is given, so fallbackRes takes effect only in
    // that case too.
    onResult?.let {
        builder = builder.listener(object : RequestListener<Drawable> {

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {

                it.invoke(true)
                // Returning false lets Glide still set the loaded drawable on the view itself.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {

                it.invoke(false)
                // Only a non-null, positive id is used, and it is set directly on the view.
                fallbackRes?.let { resId ->
                    if (resId > 0) {
                        view.setImageResource(resId)
                    }
                }
                return false
            }
        })
    }

    // The caller's transformation runs first, followed by CenterCrop and the clip; circleCrop wins
    // when a corner radius is also given.
    if (transformation != null) {
        builder = when {
            circleCrop -> builder.apply(
                RequestOptions().transform(
                    transformation,
                    CenterCrop(),
                    CircleCrop()
                )
            )
            cornerRadius != null -> builder.apply(
                RequestOptions().transform(
                    transformation,
                    CenterCrop(),
                    RoundedCorners(cornerRadius)
                )
            )
            else -> builder.apply(
                RequestOptions().transform(
                    transformation
                )
            )
        }
    } else {
        // Without a caller transformation the same precedence holds: a circle, else rounded
        // corners, else no transformation.
        if (circleCrop) {
            builder = builder.apply(RequestOptions.circleCropTransform())
        } else if (cornerRadius != null) {
            builder = builder.apply(RequestOptions().transform(CenterCrop(), RoundedCorners(cornerRadius)))
        }
    }

    placeholder?.let {
        when (it) {
            is PlaceholderItem.ResPlaceholder -> {
                // The resource loads as a thumbnail request shown until the main image arrives; it
                // gets the caller's transformation but not the circle or corner clip.
                var req = GlideApp.with(view).load(it.res)
                if (transformation != null) {
                    req = req.apply(
                        RequestOptions()
                            .transform(
                                transformation
                            )
                    )
                }
                builder.thumbnail(req)
            }

            is PlaceholderItem.UrlPlaceholder -> {
                // This is the same as the resource case, with the thumbnail fetched from a URL.
                var req = GlideApp.with(view).load(it.url)
                if (transformation != null) {
                    req = req.apply(
                        RequestOptions()
                            .transform(
                                transformation
                            )
                    )
                }
                builder.thumbnail(req)
            }

            is PlaceholderItem.DrawablePlaceholder -> {
                // A fixed drawable is shown while loading, and Glide applies no transformation to
                // placeholders.
                builder = builder.apply(
                    RequestOptions().placeholder(it.drawable)
                )
            }

            is PlaceholderItem.ProgressPlaceholder -> {
                // Each load gets a new spinner, started here so it animates while it is shown as
                // the placeholder.
                val progressDrawable =
                    CircularProgressDrawable(view.context)
                        .apply {
                            // Both entries resolve the same color, so the spinner keeps a single
                            // color.
                            setColorSchemeColors(
                                ContextCompat.getColor(view.context, R.color.come_home_primary),
                                view.context.getColor(R.color.come_home_primary)
                            )
                            // The radius and the stroke width are in pixels.
                            centerRadius = 30f
                            strokeWidth = 5f
                            start()
                        }
                builder = builder.apply(
                    RequestOptions().placeholder(progressDrawable)
                )
            }

            is PlaceholderItem.EmptyPlaceholder -> {
            }
        }
    }

    // Starts the load; Glide clears any earlier request on this view.
    builder.into(view)
}
