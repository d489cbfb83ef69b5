/*
 * Shows a composite chart built from a mortgage schedule that has no payments, so the chart's
 * bars, line and axes can be viewed without real data. Two bar components and a balance line all
 * read the same schedule instance, and three axis renderers get label functions that prefix a
 * whole-number value with "Test". All six pieces go to the layout's chart in a single
 * setComponents call at the end of onCreate.
 */
package com.veldavan.veldavan.debug.compositeGraph

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding2.CompositeChartBaseBinding
import app.equity.chart.AxisLabelStyle
import app.equity.chart.BalanceChartData
import app.equity.chart.EquityBarBackgroundStyle
import app.equity.chart.EquityBarForegroundStyle
import app.equity.chart.PaymentBarSource
import app.equity.chart.PaymentCountSource
import app.equity.chart.TitleLabelStyle
import app.equity.chart.ChartStyle
import chart.axis.FunctionAxisDataSource
import chart.axis.horizontal.HorizontalAxisRenderer
import chart.axis.vertical.LeftVerticalAxisRenderer
import chart.axis.vertical.RightVerticalAxisRenderer
import chart.component.bar.BarComponent
import chart.component.line.LineComponent
import com.veldavan.dal.network.services.mortgage.MortgageSchedule
import com.veldavan.veldavan.R

class CompositeChartTestActivity : AppCompatActivity() {

  lateinit var binding: CompositeChartBaseBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding has to be assigned here, before the setComponents call below reaches
    // binding.compositeChart.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_composite_graph_test)
    val mortgageSchedule = MortgageSchedule(
      null, null, null,
      payments = emptyList()
    )

    // The three nulls and the empty payments list give every data source a schedule with nothing
    // to plot.
    val paymentCountBar = BarComponent(PaymentCountSource(mortgageSchedule), EquityBarBackgroundStyle())
    val paymentBar = BarComponent(PaymentBarSource(mortgageSchedule), EquityBarForegroundStyle())
    val balanceLine = LineComponent(BalanceChartData(mortgageSchedule), ChartStyle())

    // Y Axes
    val balanceAxisStyle = TitleLabelStyle()
    // tickLabelFunc uses toInt, which truncates toward zero, so a tick at 12.7 reads "Test 12" and
    // one at -0.5 reads "Test 0".
    val leftVertical = LeftVerticalAxisRenderer(FunctionAxisDataSource("Balance", 5, tickLabelFunc = { "Test ${it.toInt()}" }), balanceAxisStyle)
    // Both vertical axes share the one TitleLabelStyle instance made above.
    val rightVertical = RightVerticalAxisRenderer(FunctionAxisDataSource("Payments", 5, tickLabelFunc = { "Test ${it.toInt()}" }), balanceAxisStyle)

    // X axis
    val axisLabelStyle = AxisLabelStyle()
    val horizontalAxis = HorizontalAxisRenderer(FunctionAxisDataSource("Year", 5, tickLabelFunc = { "Test ${it.toInt()}" }), axisLabelStyle)

      binding.compositeChart.setComponents(listOf(
        paymentCountBar,
        paymentBar,
        balanceLine,
        leftVertical,
        rightVertical,
        horizontalAxis
      ))
  }

}
