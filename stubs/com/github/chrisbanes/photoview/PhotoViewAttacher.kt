// Stands in for com.github.chrisbanes.photoview.PhotoViewAttacher (PhotoView library, not served): the zoom of a
// PhotoView; only setScale is called (scale of the image view about its centre, animated or at once).
package com.github.chrisbanes.photoview

import android.widget.ImageView

class PhotoViewAttacher(private val imageView: ImageView) {

    var scale: Float = 1f
        private set

    fun setScale(scale: Float, animate: Boolean) {
        this.scale = scale
        imageView.animate().cancel()
        if (animate) {
            imageView.animate().scaleX(scale).scaleY(scale).start()
        } else {
            imageView.scaleX = scale
            imageView.scaleY = scale
        }
    }
}
