/*
 * Hosts the chart layout and feeds it from a MortgageViewModel. bind stores the view model and
 * sets it on the binding. subscribeModel then pushes the six components of each new model into
 * binding.chart. One CompositeDisposable holds the subscription. It is cleared before each
 * resubscribe and on detach, and rebuilt on attach, so at most one subscription is live.
 */
package app.equity.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.EquityDebtGraphBinding
import app.rx.disposedBy
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class EquityDebtGraph @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0)
	: FrameLayout(context, attrs, defStyleAttr), ViewBinder<MortgageViewModel> {
	private var viewModel: MortgageViewModel? = null
	private var model: EquityDebtGraphModel? = null
	private val binding: EquityDebtGraphBinding = EquityDebtGraphBinding.inflate(LayoutInflater.from(context), this, true)
	private val disposables = CompositeDisposable()

	init {
		layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
	}

	fun subscribeModel() {
		disposables.clear()

		viewModel?.let {
			it.models?.filter {
				// models replays its latest value to every new subscriber, so this skips redrawing
				// with the model already shown, as happens after reattaching.
				it != model
			}?.subscribe({
				model = it
				binding.chart.setComponents(listOf(it.interestBarChart, it.principalBarChart,
					it.balanceLineChart, it.balanceAxisData, it.paymentsAxisData, it.yearsAxisData))
			}, Timber::e)?.disposedBy(disposables)
		}
	}

	override fun bind(item: MortgageViewModel) {
		val model = item as MortgageViewModel
		// Binding the same view model again does nothing, which avoids resubscribing on every
		// rebind.
		if (viewModel != model) {
			viewModel = model
			binding.setModel(model)
			subscribeModel()
			binding.executePendingBindings()
		}
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		subscribeModel()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		disposables.clear()
	}
}
