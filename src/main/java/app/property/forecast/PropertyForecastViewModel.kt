/*
 * Loads one property by id when constructed, works out which forecast tabs (block, ZIP code) have
 * enough data, and publishes chart points, trend items and an empty-state flag through
 * BehaviorSubjects, so late subscribers get the latest value. tabTitles stays null until the
 * repository emits, and selectTab and buildSummaryItems return early until then. selectTab turns
 * the chosen tab's history and forecast series into one date-ascending chart, and
 * buildSummaryItems maps that tab's yearly summaries. The subscription is kept in
 * compositeDisposable, which onCleared disposes.
 */
package app.property.forecast

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseViewModel
import app.ui.trend.PriceTrendElement
import app.ui.trend.TrendChartData
import app.rx.disposedBy
import app.property.lookup.CachedPropertyRepository as PropertyRepository
import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class PropertyForecastViewModel(propertyId: Long) : BaseViewModel(), KoinComponent {
    val resources: Resources by inject()
    private val propertyRepository: PropertyRepository by inject()
    private var property: Property? = null
    private var propertyHelper: ForecastTrends? = null
    /**
     * This is an index into tabTitles that buildSummaryItems reads, so it points at the first tab
     * until selectTab picks another.
     */
    var selectedIndex = 0
    var tabTitles: List<String>? = null
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val emptyStateSubject = BehaviorSubject.createDefault(false)
    val emptyState: Observable<Boolean> = emptyStateSubject

    private val chartSubject = BehaviorSubject.createDefault(TrendChartData(arrayOf()))
    val chart: Observable<TrendChartData> = chartSubject

    private val hpiItemsSubject = BehaviorSubject.createDefault<List<PropertyForecastYearItem>>(emptyList())
    val hpiItems: Observable<List<PropertyForecastYearItem>> = hpiItemsSubject

    init {
        propertyRepository.findById(propertyId)
            .subscribe(
                {
                    property = it
                    if (it != null) {
                        // For a null property the helper stays null, so selectTab later emits
                        // nothing.
                        propertyHelper = ForecastTrends(it)
                    }
                    val titles = mutableListOf<String>()
                    // Without an AVM mean price, the empty state is raised and no tabs are
                    // offered.
                    if (property?.avm?.priceMean == null) {
                        emptyStateSubject.onNext(true)
                    } else {
                        propertyHelper?.let {
                            // This parses as (size ?: 0) >= 12, so a missing block forecast counts
                            // as zero points; the 12 matches the forecastMinSize that selectTab
                            // passes for BLOCK.
                            if (it.property.block?.valueTsForecast?.size ?: 0 >= 12) {
                                titles.add(BLOCK)
                            }
                            if (it.hasFullForecast()) {
                                titles.add(ZIP_CODE)
                            }
                            // Block is added before ZIP code, so with both present index 0 is
                            // Block.
                            if (titles.isEmpty()) {
                                emptyStateSubject.onNext(true)
                            }
                        }
                    }
                    // This is assigned even when empty, so a property without data still ends the
                    // null period with no tabs.
                    tabTitles = titles
                },
                Timber::e
            ).disposedBy(compositeDisposable)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    fun selectTab(index: Int) {
        val titles = tabTitles ?: return
        // An index past the last tab is ignored and leaves selectedIndex unchanged.
        if (index >= titles.size) {
            return
        }
        selectedIndex = index
        when (titles[index]) {
            ZIP_CODE -> {
                propertyHelper?.let {
                    // History is capped at the 60 most recent unique months, while the forecast is
                    // uncapped and must hold at least 36 points for a chart.
                    val history = property?.zip?.hpiHistorical?.sortedHpiElements(60) ?: emptyList()
                    val forecast = property?.zip?.hpiForecast?.sortedHpiElements() ?: emptyList()
                    buildChart(history, forecast, 36)
                    hpiItemsSubject.onNext(it.zipTrendItems)
                } ?: return
            }
            BLOCK -> {
                propertyHelper?.let {
                    val history = property?.block?.valueTsHistorical?.sortValueTimeSeriesElements(60)
                        ?: emptyList()
                    val forecast = property?.block?.valueTsForecast?.sortValueTimeSeriesElements()
                        ?: emptyList()
                    buildChart(history, forecast, 12)
                    hpiItemsSubject.onNext(it.blockTrendItems)
                } ?: return
            }
        }
    }

    private fun buildChart(
        history: List<PriceTrendElement>,
        forecast: List<PriceTrendElement>,
        forecastMinSize: Int
    ) {
        // With 30 ZIP forecast points, 30 < 36 raises the empty state, and chartSubject keeps its
        // previous value.
        if (property?.avm?.priceMean == null || forecast.size < forecastMinSize) {
            emptyStateSubject.onNext(true)
            return
        }
        emptyStateSubject.onNext(false)
        // The helpers sort newest first, so the merged list is re-sorted ascending by date; dates
        // found in both lists are kept twice.
        chartSubject.onNext(TrendChartData((history + forecast).sortedWith(compareBy { it.date }).toTypedArray()))
    }

    fun buildSummaryItems(): List<PropertyForecastYearItem> {
        val titles = tabTitles ?: return emptyList()
        // getOrNull makes an out-of-range selectedIndex fall to else, which yields an empty list.
        return when (titles.getOrNull(selectedIndex)) {
            // yearOffset counts the position before entries are dropped for a missing year, value
            // or percent, so offsets can skip; a percent of 4.5 becomes 0.045.
            ZIP_CODE -> property?.zip?.hpiForecastSummary?.mapIndexedNotNull { index, summary ->
                PropertyForecastYearItem(
                    yearOffset = index + 1,
                    yearString = "${summary.year ?: return@mapIndexedNotNull null}",
                    price = summary.value?.toInt() ?: return@mapIndexedNotNull null,
                    percentage = summary.percent?.div(100f) ?: return@mapIndexedNotNull null
                )
            }
            BLOCK -> property?.block?.valueTsForecastSummary?.mapIndexedNotNull { index, summary ->
                PropertyForecastYearItem(
                    yearOffset = index + 1,
                    yearString = "${summary.year ?: return@mapIndexedNotNull null}",
                    price = summary.value?.toInt() ?: return@mapIndexedNotNull null,
                    percentage = summary.percent?.div(100f) ?: return@mapIndexedNotNull null
                )
            }
            else -> null
        } ?: emptyList()
    }

    /**
     * Every created ViewModel gets this propertyId, and the cast to T is unchecked because
     * modelClass is never read.
     */
    class ViewModelFactory(private val propertyId: Long) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PropertyForecastViewModel(propertyId) as T
        }
    }

    companion object {
        /**
         * These strings serve both as tab titles and as the keys matched in selectTab and
         * buildSummaryItems.
         */
        const val ZIP_CODE = "ZIP Code"
        const val BLOCK = "Block"
    }
}
