/*
 * Supplies how an axis looks: sizes, colors and typefaces resolved from a Context, plus two plain
 * flags for the grid and the axis line. BaseAxisRenderer reads the Context-based values once in
 * initialize and caches them. The vertical renderers ask for both flags on every draw, and the
 * horizontal renderer asks only for the axis-line flag.
 */
package chart.axis

import android.content.Context
import android.graphics.Typeface

interface AxisStyling {

    /**
     * 刻度标签与图表的距离
     */
    fun getTickMargin(context: Context): Int

    /**
     * 刻度线长度
     */
    fun getTickLength(context: Context): Int

    /**
     * 标题字体
     */
    fun getTitleTypeface(context: Context): Typeface

    /**
     * 画笔文字大小
     */
    fun getLabelTextSize(context: Context): Float

    /**
     * 刻度标签的padding
     */
    fun getLabelPadding(context: Context): Int

    /**
     * 是否显示网格
     */
    fun isGridEnabled(): Boolean

    /**
     * 画笔颜色
     */
    fun getLabelColor(context: Context): Int

    /**
     * 标题文字颜色
     */
    fun getTitleColor(context: Context): Int

    /**
     * 轮廓颜色
     */
    fun getAxisColor(context: Context): Int

    /**
     * 是否显示轴
     */
    fun isAxisLineEnabled(): Boolean

    /**
     * 标题文字大小
     */
    fun getTitleTextSize(context: Context): Float

    /**
     * 刻度标签字体
     */
    fun getLabelTypeface(context: Context): Typeface
}
