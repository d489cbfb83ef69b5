/*
 * Wraps a home-owner property as a list item that shows six- and twelve-month forecasts read from
 * a stream of mortgage schedules. The constructor subscribes at once. Each emitted schedule goes
 * through update into the two bindable fields, and their setters notify data binding so the bound
 * layout refreshes.
 */
package app.equity.forecast

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.veldavan.veldavan.BR
import app.adapter.ListItem
import app.rx.disposedBy
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.dal.network.services.mortgage.MortgageSchedule
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import timber.log.Timber

class MortgageForecastItem(
    val propertyModel: HomeOwnerPropertyModel,
    scheduleObservable: Observable<MortgageSchedule>
) : BaseObservable(), ListItem, KoinComponent {
    @Bindable
    var twelveMonthForecast: Int? = null
        /**
         * Private, so only update can change it. A null forecast leaves the last value in place.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(BR.twelveMonthForecast)
        }
    @Bindable
    var sixMonthForecast: Int? = null
        private set(value) {
            field = value
            notifyPropertyChanged(BR.sixMonthForecast)
        }

    /**
     * Owns the schedule subscription; disposing it stops further updates.
     */
    val disposables = CompositeDisposable()
    init {
        val scheduleDisposable = scheduleObservable.subscribe(::update) { Timber.e(it) }
        // Keeps the subscription in the composite disposable
        scheduleDisposable.disposedBy(disposables)
    }

    override fun areItemsTheSame(item: ListItem): Boolean {
        // This class declares no equals, so only the same instance counts as the same item.
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }

    private fun update(schedule: MortgageSchedule) {
        schedule.getForecast(propertyModel, 6)?.let { sixMonthForecast = it.toInt() }
        schedule.getForecast(propertyModel, 12)?.let { twelveMonthForecast = it.toInt() }
    }
}
