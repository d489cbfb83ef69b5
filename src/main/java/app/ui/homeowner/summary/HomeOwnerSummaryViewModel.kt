package app.ui.homeowner.summary

import android.content.res.Resources
import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import app.chart.trend.HomeValueChart
import app.chart.trend.HomeValueDifference
import app.ui.number.NumberListViewModel
import app.ui.number.TextItem
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.veldavan.R
import kotlin.math.roundToInt

class HomeOwnerSummaryViewModel(
    val propertyModel: HomeOwnerPropertyModel,
    val homeValueGraphViewModel: HomeValueChart,
    val onClaimClick: (() -> Unit)? = null,
    val onUnclaimClick: (() -> Unit)? = null,
    val onEditDetailsClick: (() -> Unit)? = null,
    var transitionId: Int = 0,
    override val viewType: Int = 1,
    val isClaimable: Boolean = true
) : r0.k.a(), ListItem, v.a.f.a {
    // resolved from the Koin container on first use
    val resourcesDelegate = lazy { getKoin().a.c(v.a.a.a.g("", Resources::class, null, v.a.a.e.b.c)) as Resources }
    private val resources: Resources by resourcesDelegate

    val analyticsDelegate = lazy { getKoin().a.c(v.a.a.a.g("", AnalyticsUtility::class, null, v.a.a.e.b.c)) as AnalyticsUtility }

    val disposables = s0.a.c0.b()
    var homeValueDifference: HomeValueDifference? = homeValueGraphViewModel.difference
    val worthGraph = NumberListViewModel(TextItem("$")).apply {
        propertyModel.property.avm?.priceMean?.let {
            showNumber(it.toInt())
        }
    }
    var worthLabelText: String = resources.getString(R.string.home_worth_label)

    val hasHomeValueDifference
        get() = homeValueDifference?.let { it.dollarAmount >= 0 }


    init {
        homeValueGraphViewModel.onTrendSelected = { trendElement ->
            if (trendElement != null) {
                val trendElementValue = trendElement.value.roundToInt()
                if (trendElementValue != propertyModel.property.avm?.priceMean) {
                    updateWorthLabel(resources.getString(R.string.home_was_worth_label))
                } else {
                    updateWorthLabel(resources.getString(R.string.home_worth_label))
                }

                worthGraph.showNumber(trendElement.value.roundToInt())
            } else {
                propertyModel.property.avm?.priceMean?.let {
                    worthGraph.showNumber(it.toInt())
                    updateWorthLabel(resources.getString(R.string.home_worth_label))
                }
            }
        }

        homeValueGraphViewModel.onDifferenceChanged = { difference ->
            homeValueDifference = difference
            // notify the bound difference-related properties
            p(282)
            p(283)
            p(16)
            p(17)
            p(18)
        }
    }

    private fun updateWorthLabel(text: String) {
        worthLabelText = text
        p(292)
    }

    override fun getKoin(): v.a.a.c_2 = s0.a.i0.a.g()

    override fun areItemsTheSame(other: ListItem) = other is HomeOwnerSummaryViewModel && other.viewType == viewType

    override fun areContentsTheSame(other: ListItem): Boolean {
        other as HomeOwnerSummaryViewModel
        return propertyModel.property.address.id == other.propertyModel.property.address.id &&
                propertyModel.homeData?.id == other.propertyModel.homeData?.id &&
                propertyModel.homeData?.verified == other.propertyModel.homeData?.verified
    }
}
