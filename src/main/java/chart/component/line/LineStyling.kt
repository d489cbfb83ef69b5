/*
 * Supplies stroke width, color and corner/cap rounding choices for the line.
 */
package chart.component.line

import android.content.Context

interface LineStyling {
    fun getStrokeWidth(context: Context): Float

    fun isRoundedCorners(): Boolean
    fun isRoundCap(): Boolean

    fun getLineColor(context: Context): Int
}
