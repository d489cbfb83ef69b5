/*
 * Shows a property's image on a small card bound to a PropertyImageLoader. bind subscribes to the
 * loader's imageDataSubject on the main thread, and each emission that has a url is loaded into
 * the image view. Rebinding to a different loader clears the previous subscription and blanks the
 * image, so an earlier loader's image cannot land on the new card. Binding the loader already held
 * does nothing. A tap calls select on whichever loader is bound at that moment.
 */
package com.veldavan.veldavan.common.miniPreviewCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.adapter.ViewBinder
import app.map.propertyimage.PropertyImageLoader
import app.rx.disposedBy
import app.rx.observeOnMain
import app.ui.imagemeta.ImageMetaData
import app.ui.util.loadUrl
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

// Small card showing a property's image; the image arrives from the bound PropertyImageLoader, a tap selects its home
class MiniPreviewCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), ViewBinder<PropertyImageLoader> {

    private val imageView: ImageView
    private val disposables = CompositeDisposable()
    private var viewModel: PropertyImageLoader? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_mini_preview_card, this, true)
        imageView = findViewById(R.id.imageView)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // a tap opens the home the card shows
        setOnClickListener { viewModel?.select() }
    }

    override fun bind(item: PropertyImageLoader) {
        if (viewModel == item) return
        viewModel = item
        disposables.clear()
        imageView.setImageDrawable(null)
        item.imageDataSubject.observeOnMain()
            .subscribe({ loadImage(it) }, { Timber.e(it) })
            .disposedBy(disposables)
    }

    fun loadImage(imageMetaData: ImageMetaData) {
        val imagePath = imageMetaData.url
        // Metadata without a url leaves the current image in place, which right after bind is
        // blank.
        if (imagePath != null) {
            imageView.loadUrl(imagePath, imageMetaData.transformation, imageMetaData.placeHolderItem, imageSize = imageMetaData.imageSize)
        }
    }
}
