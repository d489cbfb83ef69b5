/*
 * Builds the chart components for a property's value history and publishes them through a
 * BehaviorSubject exposed as chartComponents. Trend points come from block history plus its first
 * forecast point, or from zip history when block history is absent. Purchase sales dated after the
 * first trend point are added to them. The combined points feed both axes and one SalesTrendData
 * shared by the line, the marker and the sale-label overlay. Marker selection syncs the label,
 * reports the chosen point and recomputes the difference from the first trend point. monthCount is
 * read only while building, so changing it has no effect until update() runs.
 */
package app.chart.trend

import app.adapter.ListItem
import app.property.forecast.sortedHpiElements
import app.ui.trend.PriceTrendElement
import app.ui.tabs.TabListModel
import app.ui.tabs.item.TabItemModel
import chart.axis.horizontal.HorizontalAxisRenderer
import chart.axis.vertical.LeftVerticalAxisRenderer
import chart.component.ChartComponent
import app.chart.render.LabelOverlay
import chart.component.line.LineComponent
import chart.component.line.MarkerComponent
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.dal.network.services.propertyService.enums.TransferEventType
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import unnamed.SetPeriodAndUpdateAction

class HomeValueChart(private val homeOwnerPropertyModel: HomeOwnerPropertyModel, val rangeIndex: Int = 1) : androidx.databinding.BaseObservable(),
    ListItem {

    /**
     * Set after construction, so the build run by the subject's initializer does not reach this
     * callback or onDifferenceChanged.
     */
    var onTrendSelected: ((PriceTrendElement) -> Unit)? = null
    var onDifferenceChanged: ((HomeValueDifference?) -> Unit)? = null
    /**
     * Last result of buildDifference; replaced on every build and selection that yields a result,
     * but left unchanged when buildDifference returns null.
     */
    var difference: HomeValueDifference? = null
    /**
     * Passed to sortedHpiElements as its count argument on every build.
     */
    var monthCount = 120

    private val sixMonthLabel = "6M"
    private val oneYearLabel = "1Y"
    private val threeYearLabel = "3Y"
    private val allLabel = "All"

    /**
     * Tab indexes 0 to 3 go to SetPeriodAndUpdateAction; the strip starts on "All" whatever
     * monthCount or rangeIndex hold.
     */
    val rangeTabs = TabListModel(
        tabs = listOf(
            TabItemModel(sixMonthLabel, SetPeriodAndUpdateAction(0, this@HomeValueChart)),
            TabItemModel(oneYearLabel, SetPeriodAndUpdateAction(1, this@HomeValueChart)),
            TabItemModel(threeYearLabel, SetPeriodAndUpdateAction(2, this@HomeValueChart)),
            TabItemModel(allLabel, SetPeriodAndUpdateAction(3, this@HomeValueChart))
        ),
        selectedIndex = 3
    )

    private val property = homeOwnerPropertyModel.property
    /**
     * Must stay below property: the initial build runs here and reads property, which would still
     * be unset if declared later.
     */
    private val chartComponentsSubject = BehaviorSubject.createDefault(buildChartComponents())

    /**
     * hide() keeps callers from pushing values; new subscribers receive the latest component list
     * at once.
     */
    val chartComponents: Observable<List<ChartComponent>> = chartComponentsSubject.hide()

    // Rebuilds the chart with the current month count and publishes it
    fun update() {
        chartComponentsSubject.onNext(buildChartComponents())
    }

    fun buildChartComponents(): List<ChartComponent> {
        val components = mutableListOf<ChartComponent>()

        val backfillTrends = monthCount
        // The first forecast point is inserted before sortedHpiElements runs, and the date sort
        // afterwards decides where it ends up.
        var previousTrends = property.block?.valueTsHistorical?.let { historical ->
            val allTrends = historical.toMutableList()
            property.block?.valueTsForecast?.firstOrNull()?.let { firstForecast ->
                allTrends.add(0, firstForecast)
            }
            allTrends.sortedHpiElements(backfillTrends)
                .sortedWith(HistoryDateComparator())
        }
        // Falls back to zip data only when block history is null; an empty block history stays
        // empty and suppresses the fallback.
        if (previousTrends == null) {
            previousTrends = property.zip?.hpiHistorical?.let { historical ->
                val allTrends = historical.toMutableList()
                property.zip?.hpiForecast?.firstOrNull()?.let { firstForecast ->
                    allTrends.add(0, firstForecast)
                }
                allTrends.sortedHpiElements(backfillTrends)
                    .sortedWith(ForecastDateComparator())
            }
        }
        previousTrends = previousTrends ?: listOf()

        // Only sales after the first trend point are shown; without trend data, the last ten years
        val lowerBoundDate = previousTrends.firstOrNull()?.date ?: Calendar.getInstance().apply {
            add(Calendar.YEAR, -10)
        }.time

        // Only PURCHASE transfers count; those without a price or date are dropped, and null
        // transfers yield an empty list.
        val salesTrends = property.transfers?.filter { transfer ->
            transfer.eventType == TransferEventType.PURCHASE
        }?.mapNotNull {
            val value = it.transferPrice?.toFloat()
            val date = it.transferDate
            // after() is strict, so a sale dated exactly on the first trend point is left out.
            if (value != null && date != null && date.after(lowerBoundDate)) {
                return@mapNotNull PriceTrendElement(date, value)
            } else {
                return@mapNotNull null
            }
        } ?: listOf()

        // History followed by sales, in no overall order; each consumer below sorts its own copy.
        val trends = previousTrends + salesTrends

        components += HorizontalAxisRenderer(
            dataSource = MonthAxis(trends.sortedWith(TrendDateComparator())),
            styling = ChartStyleA()
        )

        components += LeftVerticalAxisRenderer(
            dataSource = TrendAxis(trends.sortedWith(ValueComparator())),
            styling = ChartStyleB()
        )

        val valueTrends = trends.sortedWith(ValueComparator())
        val dateTrends = trends.sortedWith(TrendDateComparator())

        // With no points, both date bounds and both value bounds fall back to 0.0.
        val dateStart = dateTrends.firstOrNull()?.date?.time?.toDouble() ?: 0.0
        val dateEnd = dateTrends.lastOrNull()?.date?.time?.toDouble() ?: 0.0

        val valueStart = valueTrends.firstOrNull()?.value?.toDouble() ?: 0.0
        val valueEnd = valueTrends.lastOrNull()?.value?.toDouble() ?: 0.0

        val trendData = SalesTrendData(
            previousTrends, salesTrends,
            dateStart, dateEnd,
            valueStart, valueEnd
        )

        components += LineComponent(
            dataSource = trendData,
            styling = HomeValueChartTheme()
        )

        val markerComponent = MarkerComponent(trendData, HomeValueChartStyle())
        components += markerComponent

        // HomeValueSaleMarker is the callback handed a sale element, letting the label move the
        // shared marker.
        val labelComponent = SoldIconAdapter.create(
            previousTrends,
            salesTrends,
            HomeValueSaleMarker(trendData, markerComponent)
        )
        // Null or out-of-range indexes are ignored. Indexes refer to trendData.trends. The label
        // is reassigned only when the element differs, and the difference is always measured from
        // trendData's first trend point.
        markerComponent.onSelectListener = object : Function1<Int?, Unit> {
            override fun invoke(p1: Int?) {
                val selectedIndex = p1
                if (selectedIndex != null) {
                    val selectedElement = if (selectedIndex in trendData.trends.indices) {
                        trendData.trends[selectedIndex]
                    } else null
                    if (selectedElement != null) {
                        if (selectedElement != labelComponent.selectedElement) {
                            labelComponent.selectedElement = selectedElement
                        }
                        onTrendSelected?.invoke(selectedElement)
                        val difference = buildDifference(
                            trendData.getFirstTrend(),
                            selectedElement
                        )

                        onDifferenceChanged?.invoke(difference)
                    }
                }
            }
        }
        components += LabelOverlay(labelComponent, ChartSizeDefaults())

        // Each build reports the difference from the first to the last trend point; the first
        // build happens before any callback can be set.
        val last = if (trendData.trends.isNotEmpty()) {
            trendData.trends.last()
        } else null
        val difference = buildDifference(trendData.getFirstTrend(), last)

        onDifferenceChanged?.invoke(difference)

        return components
    }

    /**
     * Returns null unless both points exist with positive values. Example: 200000 to 250000 stores
     * dollarAmount 50000 (signed, negative for a drop). The percentage is the absolute change over
     * the mean of the two values, 50000 / 225000 × 100 ≈ 22.2, so it is always non-negative.
     */
    fun buildDifference(from: PriceTrendElement?, to: PriceTrendElement?): HomeValueDifference? {
        if (from != null && to != null) {
            val fromValue = from.value
            val toValue = to.value

            if (fromValue > 0 && toValue > 0f) {
                val dollarAmount = abs(fromValue - toValue)
                val difference = (toValue - fromValue).roundToInt()
                // The label reads "since <full month name> '<two-digit year>" of the starting
                // point, in the device's default locale.
                val timeText = SimpleDateFormat("MMMM", Locale.getDefault()).format(from.date).let {
                    val year = SimpleDateFormat("yy", Locale.getDefault()).format(from.date)
                    return@let "since $it '$year"
                }
                val percentage = ((dollarAmount / ((fromValue + toValue) / 2)) * 100)
                this.difference = HomeValueDifference(
                    dollarAmount = difference,
                    percentage = percentage,
                    timeText = timeText
                )
                return this.difference!!
            }
        }
        return null
    }

    /**
     * Identity depends only on rangeIndex; content equality compares address id, home data id and
     * the verified flag, not the chart data.
     */
    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is HomeValueChart && item.rangeIndex == rangeIndex
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        val itemValue = item as HomeValueChart
        return homeOwnerPropertyModel.property.address.id == itemValue.homeOwnerPropertyModel.property.address.id &&
                homeOwnerPropertyModel.homeData?.id == itemValue.homeOwnerPropertyModel.homeData?.id &&
                homeOwnerPropertyModel.homeData?.verified == itemValue.homeOwnerPropertyModel.homeData?.verified
    }

    // Moves the marker to the trend point in the same month as the sale
    class HomeValueSaleMarker(
        private val salesTrend: SalesTrendData,
        private val marker: MarkerComponent
    ) :
        Function1<PriceTrendElement, Unit> {
        override fun invoke(element: PriceTrendElement) {
            val saleCal = Calendar.getInstance()
            saleCal.time = element.date
            // Matches by calendar year and month in the default time zone and takes the first
            // matching point.
            val selectedIndex = salesTrend.trends.indexOfFirst {
                val trendCal = Calendar.getInstance()
                trendCal.time = it.date
                trendCal.get(Calendar.YEAR) == saleCal.get(Calendar.YEAR) &&
                        trendCal.get(Calendar.MONTH) == saleCal.get(Calendar.MONTH)
            }
            // A sale with no trend point in its month leaves the marker where it was; otherwise
            // the marker moves and invalidateCallback triggers a redraw.
            if (selectedIndex != -1) {
                marker.selectedIndex = selectedIndex
                marker.invalidateCallback?.invoke()
            }
        }
    }
}
