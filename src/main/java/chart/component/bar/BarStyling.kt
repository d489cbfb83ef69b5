/*
 * Gives context-resolved bar colors, spacing and corner radii, plus whether touches are handled at
 * all.
 */
package chart.component.bar

import android.content.Context

interface BarStyling {
    fun getBarColor(context: Context): Int

    fun getSpacing(context: Context): Float

    fun getTopRadius(context: Context): Float

    fun getBottomRadius(context: Context): Float

    fun getSelectedColor(context: Context): Int?

    fun isTouchable(): Boolean
}
