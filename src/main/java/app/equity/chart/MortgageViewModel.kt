package app.equity.chart

import app.adapter.ListItem
import app.util.disposedBy
import chart.axis.horizontal.HorizontalAxisRenderer
import chart.axis.vertical.LeftVerticalAxisRenderer
import chart.axis.vertical.RightVerticalAxisRenderer
import chart.component.bar.BarComponent
import chart.component.line.LineComponent
import com.veldavan.dal.network.services.mortgage.MortgagePayment
import com.veldavan.dal.network.services.mortgage.MortgageSchedule
import timber.log.Timber

class MortgageViewModel(scheduleObservable: s0.a.n<MortgageSchedule>, private val onSelect: () -> Unit) : r0.k.a(), ListItem, v.a.f.a {
	private val modelSubject: s0.a.l0.a<EquityDebtGraphModel> = s0.a.l0.a<EquityDebtGraphModel>()
	val models: s0.a.n<EquityDebtGraphModel> = modelSubject.hide()
	var selectedPayment: MortgagePayment? = null

	private val disposables = s0.a.c0.b()

	init {
		val disposable: s0.a.c0.c = scheduleObservable.subscribe({
			val paymentCountSource = PaymentCountSource(it)
			val interBarStyle = EquityBarBackgroundStyle()
			val interestBarChart = BarComponent(paymentCountSource, interBarStyle)

			val principalPaymentBarSource = PaymentBarSource(it, {
				selectedPayment?.let {
					onSelect()
				}
				selectedPayment = it
				// refresh the bound properties that depend on the selected payment
				p(228)
				p(226)
				p(227)
			})
			// start with the first payment selected
			principalPaymentBarSource.select(0)
			val principalBarStyle = EquityBarForegroundStyle()
			val principalBarChart = BarComponent(principalPaymentBarSource, principalBarStyle)

			val balanceLineChart = LineComponent(BalanceChartData(it), ChartStyle())
			val balanceAxis = LeftVerticalAxisRenderer(BalanceEntry(it), TitleLabelStyle())
			val paymentsAxis = RightVerticalAxisRenderer(PaymentSeries(it), TitleLabelStyle())
			val yearsAxis = HorizontalAxisRenderer(YearSeries(it), AxisLabelStyle())

			modelSubject.onNext(EquityDebtGraphModel(interestBarChart, principalBarChart,
				balanceLineChart, balanceAxis, paymentsAxis, yearsAxis))
		}, Timber::e)
		disposable.disposedBy(disposables)
	}

	override fun areItemsTheSame(item: ListItem): Boolean {
		return item == this
	}

	override fun getKoin(): v.a.a.c {
		return s0.a.i0.a.g()
	}

	override fun areContentsTheSame(item: ListItem): Boolean {
		return true
	}
}
