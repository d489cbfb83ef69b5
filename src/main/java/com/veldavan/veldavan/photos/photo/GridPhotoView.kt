/*
 * Shows one gallery photo as a grid cell with an optional attribution image, bound to a
 * GalleryPhotoItem. bind gives both images transition names and view ids derived from the item's
 * position. It then loads the current image and subscribes to later image changes, which feed back
 * into loadImage. Tapping the cell preloads a screen-sized variant of the image and then publishes
 * the item on its selectedSubject. Subscriptions share one CompositeDisposable that is cleared on
 * rebind and when an owning lifecycle is destroyed.
 */
package com.veldavan.veldavan.photos.photo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.GridPhotoBinding
import app.gallery.grid.TransitionIds
import app.gallery.item.GalleryPhotoItem
import app.gallery.item.GridImageConsumer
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

class GridPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), ViewBinder<GalleryPhotoItem>, LifecycleObserver {

    private val binding: GridPhotoBinding = GridPhotoBinding.inflate(LayoutInflater.from(context), this, true)
    private val transitionIds = TransitionIds
    var viewModel: GalleryPhotoItem? = null
    private val disposables = CompositeDisposable()

    init {
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the cell spans the column and
        // its height follows its content.
        layoutParams = ViewGroup.LayoutParams(-1, -2)

        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }

        // The listener reads the viewModel field at click time, so it acts on the most recently
        // bound item and does nothing before any bind.
        setOnClickListener {
            this.viewModel?.let { vm ->
                val imagePath = vm.currentImageData().url
                if (imagePath != null) {
                    val transformation = WhiteCropTransformation
                    val imageSize = ImageSize.fromScreen()
                    // Uses the same white-crop transformation and screen size as
                    // GalleryPhotoView.prefetchImage, and runs before the selection is announced.
                    GlideImageLoader.preload(context, imagePath, transformation, imageSize)
                }

                vm.selectedSubject.onNext(vm)
            }
        }
    }

    override fun bind(viewModel: GalleryPhotoItem) {
        this.viewModel = viewModel as GalleryPhotoItem
        disposables.clear()
        // This name is built from both position and anchorPosition, whereas the full-size gallery
        // page builds its name from position alone.
        binding.firstImage.transitionName = transitionIds.generateImageTransitionIdForPosition(viewModel.position, viewModel.anchorPosition)
        binding.firstImage.id = transitionIds.generateImageIdForPosition(viewModel.position)

        loadImage(viewModel.currentImageData(), false)

        val attributionUrl = viewModel.data.mlsAttributionUrl

        if (attributionUrl != null) {
            binding.secondImage.loadUrl(attributionUrl, placeholder = null)
            binding.secondImage.visibility = View.VISIBLE
        } else {
            binding.secondImage.visibility = View.INVISIBLE
        }

        // The extra suffix keeps the attribution image's transition name distinct from the photo's
        // name at the same position.
        binding.secondImage.transitionName = transitionIds.generateImageTransitionIdForPosition(viewModel.position, viewModel.anchorPosition, "transition:mlsAttributionImage")
        // Separate view id range per position for the attribution image
        binding.secondImage.id = 696867253 + viewModel.position

        // Skips the first emission because the current image was already loaded directly earlier
        // in bind.
        viewModel.imageData.skip(1).subscribe(GridImageConsumer(this)).addTo(disposables)
        binding.executePendingBindings()
    }

    fun loadImage(imageMetaData: ImageMetaData, resetZoom: Boolean) {
        val imagePath = imageMetaData.url
        // With no URL nothing is loaded, and the image view keeps whatever it showed before.
        if (imagePath != null) {
            val transformation = imageMetaData.transformation
            val placeHolderItem = imageMetaData.placeHolderItem
            val imageSize = imageMetaData.imageSize
            val defaultResourceId = imageMetaData.defaultResourceId

            binding.firstImage.loadUrl(imagePath, transformation, placeHolderItem, imageSize = imageSize, fallbackRes = defaultResourceId)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.clear()
    }
}
