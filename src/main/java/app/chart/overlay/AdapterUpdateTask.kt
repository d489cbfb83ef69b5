package app.chart.overlay

/**
 * Task to update the adapter and reload the chart
 * captured is a holder object that holds the chart, adapter and animation flag
 */
class AdapterUpdateTask(private val captured: AdapterHolder) : Runnable {
    /**
     * Sets the adapter before reloading, so the reload draws the new data.
     */
    override fun run() {
        captured.chart.setAdapter(captured.adapter)
        captured.chart.reload(captured.animate, captured.callback)
    }
}
