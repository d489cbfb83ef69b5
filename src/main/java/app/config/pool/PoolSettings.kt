package app.config.pool

import android.content.Context
import app.chart.config.ChartLifecycle

class PoolSettings : ChartLifecycle {
    override val name: String = "no pool"
    override val description: String = "has pool"
    override val isSelectable: Boolean = false
    override val isActive: Boolean = true
    override val weight: Float = 0.35f


    override fun onAttach(context: Context) {
    }


    override fun onDetach(context: Context) {
    }

}
