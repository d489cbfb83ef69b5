package com.veldavan.veldavan.photos.photo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.ViewGridPhotoBinding
import app.gallery.grid.TransitionIds
import app.gallery.item.GalleryPhotoItem
import app.gallery.item.GridImageConsumer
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

class GridPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), ViewBinder, j {

    private val binding: ViewGridPhotoBinding = ViewGridPhotoBinding.inflate(LayoutInflater.from(context), this, true)
    private val transitionIds = TransitionIds()
    var viewModel: GalleryPhotoItem? = null
    private val disposables = b()

    init {
        layoutParams = ViewGroup.LayoutParams(-1, -2)

        if (context is k) {
            context.c().a(this)
        }

        setOnClickListener {
            this.viewModel?.let { vm ->
                val imagePath = vm.currentImageData().url
                if (imagePath != null) {
                    val transformation = WhiteCropTransformation
                    val imageSize = ImageSize.defaultSize()
                    GlideImageLoader.preload(context, imagePath, transformation, imageSize)
                }

                vm.selectedSubject.onNext(vm)
            }
        }
    }

    override fun bind(viewModel: Any) {
        this.viewModel = viewModel as GalleryPhotoItem
        disposables.e()
        binding.imageView.transitionName = transitionIds.generateImageTransitionIdForPosition(viewModel.position, viewModel.anchorPosition)
        binding.imageView.id = transitionIds.generateImageIdForPosition(viewModel.position)

        loadImage(viewModel.currentImageData(), false)

        val attributionUrl = viewModel.photo.attributionUrl

        if (attributionUrl != null) {
            binding.mlsAttributionImageView.loadUrl(attributionUrl, placeHolderItem = null)
            binding.mlsAttributionImageView.visibility = View.VISIBLE
        } else {
            binding.mlsAttributionImageView.visibility = View.INVISIBLE
        }

        binding.mlsAttributionImageView.transitionName = transitionIds.generateImageTransitionIdForPosition(viewModel.position, viewModel.anchorPosition, "transition:mlsAttributionImage")
        // Separate view id range per position for the attribution image
        binding.mlsAttributionImageView.id = 696867253 + viewModel.position

        s.Y(viewModel.imageDataObservable.skip(1).subscribe(GridImageConsumer(this)), disposables)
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

    @r(g.a.ON_DESTROY)
    fun onDestroy() {
        disposables.e()
    }
}
