/*
 * Groups what one equity and debt graph needs: interest and principal bars, the balance line and
 * three axis renderers.
 */
package app.equity.chart

import chart.axis.BaseAxisRenderer
import chart.component.bar.BarComponent
import chart.component.line.LineComponent

data class EquityDebtGraphModel(
    val interestBarChart: BarComponent,
    val principalBarChart: BarComponent,
    val balanceLineChart: LineComponent,
    val balanceAxisData: BaseAxisRenderer,
    val paymentsAxisData: BaseAxisRenderer,
    val yearsAxisData: BaseAxisRenderer
)
