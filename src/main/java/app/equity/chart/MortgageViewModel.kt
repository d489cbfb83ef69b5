/*
 * Turns each schedule from scheduleObservable into a chart model: two bar series, a balance line
 * and three axes. It publishes the model through a BehaviorSubject, so late subscribers get the
 * latest one. Taps on the principal bars come back here through PaymentBarSource. They update
 * selectedPayment and notify the data binding. The schedule subscription is held in disposables.
 */
package app.equity.chart

import app.adapter.ListItem
import app.rx.disposedBy
import chart.axis.horizontal.HorizontalAxisRenderer
import chart.axis.vertical.LeftVerticalAxisRenderer
import chart.axis.vertical.RightVerticalAxisRenderer
import chart.component.bar.BarComponent
import chart.component.line.LineComponent
import com.veldavan.dal.network.services.mortgage.MortgagePayment
import com.veldavan.dal.network.services.mortgage.MortgageSchedule
import androidx.databinding.BaseObservable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler
import timber.log.Timber

class MortgageViewModel(scheduleObservable: Observable<MortgageSchedule>, private val onSelect: () -> Unit) : BaseObservable(), ListItem, KoinComponent {
	private val modelSubject: BehaviorSubject<EquityDebtGraphModel> = BehaviorSubject.create<EquityDebtGraphModel>()
	/**
	 * hide() exposes only the Observable side, so callers cannot push models. A new subscriber
	 * immediately receives the most recent model.
	 */
	val models: Observable<EquityDebtGraphModel> = modelSubject.hide()
	var selectedPayment: MortgagePayment? = null

	val disposables = CompositeDisposable()

	init {
		val disposable: Disposable = scheduleObservable.subscribe({
			val paymentCountSource = PaymentCountSource(it)
			val interBarStyle = EquityBarBackgroundStyle()
			val interestBarChart = BarComponent(paymentCountSource, interBarStyle)

			val principalPaymentBarSource = PaymentBarSource(it, {
				// onSelect fires only when a selection already exists. The first select(0) of the
				// first schedule sets selectedPayment silently. Every later selection calls
				// onSelect first, including select(0) on a re-emitted schedule.
				selectedPayment?.let {
					onSelect()
				}
				selectedPayment = it
				// refresh the bound properties that depend on the selected payment
				notifyPropertyChanged(228)
				notifyPropertyChanged(226)
				notifyPropertyChanged(227)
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

	override fun getKoin(): Koin {
		return KoinContextHandler.get()
	}

	/**
	 * Contents always count as the same, so a list diff never rebinds an item it has matched.
	 * Chart updates arrive through models instead.
	 */
	override fun areContentsTheSame(item: ListItem): Boolean {
		return true
	}
}
