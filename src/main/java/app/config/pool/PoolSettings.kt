/*
 * Supplies ChartLifecycle with constant values: an always-active, non-selectable entry weighted
 * 0.35.
 */
package app.config.pool

import android.content.Context
import app.chart.config.ChartLifecycle

class PoolSettings : ChartLifecycle {
    override fun getName(): String = "no pool"
    override fun getDescription(): String = "has pool"
    override fun isSelectable(): Boolean = false
    override fun isActive(): Boolean = true
    override fun getWeight(): Float = 0.35f


    /**
     * Attach sets nothing up, so detach has nothing to release.
     */
    override fun onAttach(context: Context) {
    }


    override fun onDetach(context: Context) {
    }

}
