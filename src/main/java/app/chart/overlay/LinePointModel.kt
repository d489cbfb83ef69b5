/*
 * An overlay point at percent coordinates with a bitmap icon, plus optional annotation text, a
 * Context-built icon view sized in dp, and a click action.
 */
package app.chart.overlay

import android.content.Context
import android.graphics.Bitmap
import android.view.View

data class LinePointModel(
    val percentX: Float,
    val percentY: Float,
    val icon: Bitmap,
    val annotationText: String? = null,
    val annotationHeightOffsetPercent: Float = 0f,
    val generateIcon: ((context: Context) -> View)? = null,
    val generatedIconSizeInDp: Float = 32f,
    val onClick: ((context: Context) -> Unit)? = null
)
