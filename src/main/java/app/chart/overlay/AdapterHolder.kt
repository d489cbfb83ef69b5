package app.chart.overlay

import app.chart.config.ChartConfig

/** What an [AdapterUpdateTask] shows: the chart, the data it gets, whether it grows in, and what runs once shown. */
class AdapterHolder(
    val chart: AnnotatedChartView,
    val adapter: ChartConfig,
    val animate: Boolean,
    val callback: (() -> Unit)?
)
