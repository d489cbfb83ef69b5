/*
 * Couples Context-based attach and detach callbacks with queries for a chart's name, weight and
 * state.
 */
package app.chart.config

import android.content.Context

interface ChartLifecycle {
    fun getWeight(): Float
    fun getDescription(): String?
    fun onAttach(context: Context)
    fun isActive(): Boolean
    fun getName(): String?
    fun isSelectable(): Boolean
    fun onDetach(context: Context)
}
