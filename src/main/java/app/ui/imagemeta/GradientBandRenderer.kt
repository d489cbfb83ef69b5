/*
 * Paints a five-band color scale into a bitmap sized to the image view and loads it rounded into
 * that view, whatever Boolean it is invoked with.
 */
package app.ui.imagemeta

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.ImageView
import app.scale.LayerScaleColors
import app.ui.util.loadRoundedBitmap

class GradientBandRenderer(
  private val imageView: ImageView,
  private val layerScaleColors: LayerScaleColors
) : (Boolean) -> Unit {

  override fun invoke(loaded: Boolean) {
    // The view must already be laid out; createBitmap throws when width or height is zero.
    val bitmap = Bitmap.createBitmap(
        imageView.width,
        imageView.height,
        Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Each band spans a fifth of the width: 500 px gives bands 0–100, 100–200, up to 400–500.
    val width = bitmap.width/5f
    val paint = Paint()
    paint.style = Paint.Style.FILL

    (0 until 5).forEach {
      val color = when (it) {
        0 -> layerScaleColors.colorSub20
        1 -> layerScaleColors.color20_39
        2 -> layerScaleColors.color40_59
        3 -> layerScaleColors.color60_79
        else -> layerScaleColors.colorOver80
      }
      canvas.drawRect(
          width * it,
          0f,
          width * (it + 1),
          bitmap.height.toFloat(),
          paint.apply { this.color = color }
      )
    }
    imageView.loadRoundedBitmap(bitmap)
  }
}
