/*
 * Describes the theme values for drawing an axis, namely widths, sizes, spacing, colors and one
 * typeface, each resolved from a Context. The sizes here are Floats, while AxisStyling gives its
 * spacing values as Ints.
 */
package chart.styling

import android.content.Context
import android.graphics.Typeface

interface AxisThemeResources {

    fun getAxisWidth(context: Context): Float

    fun getTickLength(context: Context): Float

    fun getTickMargin(context: Context): Float

    fun getLabelPadding(context: Context): Float

    fun getTitleSize(context: Context): Float

    fun getLabelSize(context: Context): Float

    fun getLineWidth(context: Context): Float

    fun getAxisColor(context: Context): Int

    fun getGridWidth(context: Context): Float

    fun getTitleColor(context: Context): Int

    fun getLabelSpacing(context: Context): Float

    fun getTypeface(context: Context): Typeface
}
