/*
 * Holds one property's summary for data binding: the priceMean of property.avm shown as an
 * animated number, a worth label, and the chart's value difference. It sets callbacks on the
 * HomeValueChart. Selecting a trend point shows that point's value and switches the label to the
 * "was worth" string unless it equals priceMean, and clearing the selection restores the mean.
 * Resources and analytics are fetched lazily from the global Koin context, which must already hold
 * a Resources because the label is read during construction.
 */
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
import androidx.databinding.BaseObservable
import org.koin.core.KoinComponent
import org.koin.core.Koin
import org.koin.core.context.KoinContextHandler
import io.reactivex.disposables.CompositeDisposable

class HomeOwnerSummaryViewModel(
    val propertyModel: HomeOwnerPropertyModel,
    val homeValueGraphViewModel: HomeValueChart,
    val onClaimClick: (() -> Unit)? = null,
    val onUnclaimClick: (() -> Unit)? = null,
    val onEditDetailsClick: (() -> Unit)? = null,
    var transitionId: Int = 0,
    val viewType: Int = 1,
    val isClaimable: Boolean = true
) : BaseObservable(), ListItem, KoinComponent {
    // resolved from the Koin container on first use
    val resourcesDelegate = lazy { getKoin().get<Resources>() }
    val resources: Resources by resourcesDelegate

    val analyticsDelegate = lazy { getKoin().get<AnalyticsUtility>() }

    val disposables = CompositeDisposable()
    var homeValueDifference: HomeValueDifference? = homeValueGraphViewModel.difference
    val worthGraph = NumberListViewModel(TextItem("$")).apply {
        propertyModel.property.avm?.priceMean?.let {
            showNumber(it.toInt())
        }
    }
    /**
     * Reading resources here triggers the lazy Koin lookup during construction.
     */
    var worthLabelText: String = resources.getString(R.string.home_worth_label)

    /**
     * Null when there is no difference; otherwise true for a zero or positive dollarAmount, so 0
     * gives true and -500 gives false.
     */
    val hasHomeValueDifference
        get() = homeValueDifference?.let { it.dollarAmount >= 0 }


    init {
        homeValueGraphViewModel.onTrendSelected = { trendElement ->
            if (trendElement != null) {
                // The point's value is rounded before the comparison, so 350000.4 becomes 350000
                // and keeps the present-tense label when priceMean is 350000.
                val trendElementValue = trendElement.value.roundToInt()
                if (trendElementValue != propertyModel.property.avm?.priceMean) {
                    updateWorthLabel(resources.getString(R.string.home_was_worth_label))
                } else {
                    updateWorthLabel(resources.getString(R.string.home_worth_label))
                }

                worthGraph.showNumber(trendElement.value.roundToInt())
            } else {
                // With no selection and no priceMean, the number and label stay as they were.
                propertyModel.property.avm?.priceMean?.let {
                    worthGraph.showNumber(it.toInt())
                    updateWorthLabel(resources.getString(R.string.home_worth_label))
                }
            }
        }

        homeValueGraphViewModel.onDifferenceChanged = { difference ->
            homeValueDifference = difference
            // notify the bound difference-related properties
            notifyPropertyChanged(282)
            notifyPropertyChanged(283)
            notifyPropertyChanged(16)
            notifyPropertyChanged(17)
            notifyPropertyChanged(18)
        }
    }

    private fun updateWorthLabel(text: String) {
        worthLabelText = text
        // The field is assigned before the notification so that the binding reads the new text.
        notifyPropertyChanged(292)
    }

    override fun getKoin(): Koin = KoinContextHandler.get()

    /**
     * Any two summary items with the same viewType count as the same item, whatever their
     * property.
     */
    override fun areItemsTheSame(other: ListItem) = other is HomeOwnerSummaryViewModel && other.viewType == viewType

    override fun areContentsTheSame(other: ListItem): Boolean {
        // This cast throws if other is a different ListItem type.
        other as HomeOwnerSummaryViewModel
        // Contents match when the address id, homeData id and verified flag all match; a null
        // homeData on both sides counts as equal.
        return propertyModel.property.address.id == other.propertyModel.property.address.id &&
                propertyModel.homeData?.id == other.propertyModel.homeData?.id &&
                propertyModel.homeData?.verified == other.propertyModel.homeData?.verified
    }
}
