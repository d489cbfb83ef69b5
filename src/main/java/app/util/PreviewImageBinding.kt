package app.util

import android.view.View
import app.melbevio.preview.adapter.ImageUrlConsumer
import app.melbevio.preview.adapter.MainImageLayoutListener
import app.melbevio.preview.adapter.PreviewImageViews
import app.melbevio.preview.adapter.PropertyDetailsPresenter
import app.rx.observeOnMain
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

/**
 * Shows a building preview row's image: once the row is laid out its image size goes to the presenter (the
 * street view or static map is asked at that size), and each image url the presenter finds is loaded into the row.
 */
fun PreviewImageViews.bindImages(presenter: PropertyDetailsPresenter, disposables: CompositeDisposable) {
    imageSpinner.visibility = View.VISIBLE
    mainImageView.viewTreeObserver.addOnGlobalLayoutListener(MainImageLayoutListener(this, presenter))
    presenter.mapImageUrlStream
        .observeOnMain()
        .subscribe(ImageUrlConsumer(this), { Timber.e(it) })
        .addTo(disposables)
}
