/*
 * Shows one full-size gallery photo in a zoomable view, plus an optional attribution image, for a
 * GalleryPhotoItem. bind first clears the previous subscriptions and gives the photo a transition
 * name and view id derived from the item's position. It then prefetches a screen-sized crop, loads
 * the current image and subscribes to orientation changes and later image updates, which call back
 * into loadImage. All subscriptions share one CompositeDisposable that is cleared on every rebind
 * and when an owning lifecycle is destroyed.
 */
package com.veldavan.veldavan.photos.photo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.adapter.ViewBinder
import app.databinding2.GalleryPhotoBinding
import app.gallery.grid.TransitionIds
import app.gallery.item.GalleryImageConsumer
import app.gallery.item.GalleryPhotoItem
import app.gallery.item.GalleryRefreshConsumer
import app.image.glide.GlideImageLoader
import app.ui.imagemeta.ImageMetaData
import app.crop.WhiteCropTransformation
import app.ui.util.ImageSize
import app.ui.util.loadUrl
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class GalleryPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), ViewBinder<GalleryPhotoItem>, LifecycleObserver {

    val binding: GalleryPhotoBinding = GalleryPhotoBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewModel: GalleryPhotoItem? = null
    private val transitionIds = TransitionIds
    private val disposables = CompositeDisposable()

    init {
        // Both -1 values are MATCH_PARENT, so the page fills its parent and the centered gravity
        // keeps the photo in the middle.
        layoutParams = ViewGroup.LayoutParams(-1, -1)
        gravity = Gravity.CENTER

        // Lifecycle callbacks are registered only when the host context is a LifecycleOwner;
        // otherwise onDestroy never runs and subscriptions are dropped only on the next bind.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun bind(viewModel: GalleryPhotoItem) {
        this.viewModel = viewModel as GalleryPhotoItem
        // Drops the subscriptions of any previously bound item, so a reused view stops reacting to
        // the old item's streams; clear, unlike dispose, leaves the container usable for the new
        // ones.
        disposables.clear()
        binding.photoView.transitionName = transitionIds.generateImageTransitionIdForPosition(viewModel.position)
        binding.photoView.id = transitionIds.generateImageIdForPosition(viewModel.position)

        // Runs before the visible load and requests the white-crop, screen-sized variant of the
        // same URL from the loader.
        prefetchImage()

        viewModel.orientationChanges.subscribe(GalleryRefreshConsumer(this)).addTo(disposables)
        loadImage(viewModel.currentImageData(), false)
        // The first emission is skipped because the current image was already loaded directly on
        // the line before; only later changes reach the consumer.
        viewModel.imageData.skip(1).subscribe(GalleryImageConsumer(this)).addTo(disposables)

        val attributionUrl = viewModel.data.mlsAttributionUrl

        if (attributionUrl != null) {
            binding.imageView.loadUrl(attributionUrl, placeholder = null)
            binding.imageView.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the attribution image's layout space reserved.
            binding.imageView.visibility = View.INVISIBLE
        }

        binding.executePendingBindings()
    }

    fun loadImage(imageMetaData: ImageMetaData, resetZoom: Boolean) {
        val imagePath = imageMetaData.url
        if (imagePath != null) {
            val transformation = imageMetaData.transformation
            val placeHolderItem = imageMetaData.placeHolderItem
            val imageSize = imageMetaData.imageSize
            val defaultResourceId = imageMetaData.defaultResourceId
            // Scale 1 undoes any user zoom before the new image is loaded; bind passes false, so
            // its first load keeps the current scale.
            if (resetZoom) binding.photoView.attacher.setScale(1f, false)
            binding.photoView.loadUrl(imagePath, transformation, placeHolderItem, imageSize = imageSize, fallbackRes = defaultResourceId)
        }
    }

    fun prefetchImage() {
        // Does nothing before the first bind, while viewModel is still null, or when the current
        // image has no URL.
        val imagePath = viewModel?.currentImageData()?.url
        if (imagePath != null) {
            val transformation = WhiteCropTransformation
            val imageSize = ImageSize.fromScreen()
            GlideImageLoader.preload(context, imagePath, transformation, imageSize)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.clear()
    }
}
