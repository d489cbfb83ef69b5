/*
 * A horizontal overlay line: its percentY position and drawing Paint.
 */
package app.chart.overlay

import android.graphics.Paint

data class HorizontalLineModel(val percentY: Float, val paint: Paint)
