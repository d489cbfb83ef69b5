/*
 * Stores the main image's laid-out size on the presenter in density-independent pixels, then
 * unregisters itself so it runs only once.
 */
package app.melbevio.preview.adapter

import android.view.ViewTreeObserver

class MainImageLayoutListener(private val views: PreviewImageViews,
                              private val presenter: PropertyDetailsPresenter)
    : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        views.mainImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val density = views.mainImageView.context.resources.displayMetrics.density

        // Example: 720 px wide at density 2.0 gives imageWidth 360, and toInt drops any fraction.
        presenter.imageWidth = (views.mainImageView.width / density).toInt()
        presenter.imageHeight = (views.mainImageView.height / density).toInt()
    }
}
