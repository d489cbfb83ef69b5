package com.veldavan.veldavan.photos.photo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.adapter.ViewBinder
import app.databinding2.ViewGalleryPhotoBinding
import app.gallery.grid.TransitionIds
import app.gallery.item.GalleryImageConsumer
import app.gallery.item.GalleryPhotoItem
import app.gallery.item.GalleryRefreshConsumer
import app.image.glide.GlideImageLoader
import app.ui.imagemeta.ImageMetaData
import app.crop.WhiteCropTransformation
import app.ui.util.ImageSize
import app.ui.util.loadUrl
import c.e.a.a.d.o.s
import r0.p.g
import r0.p.j
import r0.p.k
import r0.p.r
import s0.a.c0.b

class GalleryPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), ViewBinder, j {

    private val binding: ViewGalleryPhotoBinding = ViewGalleryPhotoBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewModel: GalleryPhotoItem? = null
    private val transitionIds = TransitionIds()
    private val disposables = b()

    init {
        layoutParams = ViewGroup.LayoutParams(-1, -1)
        gravity = Gravity.CENTER

        if (context is k) {
            context.c().a(this)
        }
    }

    override fun bind(viewModel: Any) {
        this.viewModel = viewModel as GalleryPhotoItem
        disposables.e()
        binding.imageView.transitionName = transitionIds.generateImageTransitionIdForPosition(viewModel.position)
        binding.imageView.id = transitionIds.generateImageIdForPosition(viewModel.position)

        prefetchImage()

        s.Y(viewModel.orientationChanges.subscribe(GalleryRefreshConsumer(this)), disposables)
        loadImage(viewModel.currentImageData(), false)
        s.Y(viewModel.imageDataObservable.skip(1).subscribe(GalleryImageConsumer(this)), disposables)

        val attributionUrl = viewModel.photo.attributionUrl

        if (attributionUrl != null) {
            binding.mlsAttributionImageView.loadUrl(attributionUrl, placeHolderItem = null)
            binding.mlsAttributionImageView.visibility = View.VISIBLE
        } else {
            binding.mlsAttributionImageView.visibility = View.INVISIBLE
        }

        binding.v()
    }

    fun loadImage(imageMetaData: ImageMetaData, resetZoom: Boolean) {
        val imagePath = imageMetaData.url
        if (imagePath != null) {
            val transformation = imageMetaData.transformation
            val placeHolderItem = imageMetaData.placeHolderItem
            val imageSize = imageMetaData.imageSize
            val defaultResourceId = imageMetaData.defaultResourceId
            binding.imageView.loadUrl(imagePath, transformation, placeHolderItem, imageSize = imageSize, defaultResourceId = defaultResourceId, resetZoom = resetZoom)
        }
    }

    fun prefetchImage() {
        val imagePath = viewModel?.currentImageData()?.url
        if (imagePath != null) {
            val transformation = WhiteCropTransformation
            val imageSize = ImageSize.defaultSize()
            GlideImageLoader.preload(context, imagePath, transformation, imageSize)
        }
    }

    @r(g.a.ON_DESTROY)
    fun onDestroy() {
        disposables.e()
    }
}
