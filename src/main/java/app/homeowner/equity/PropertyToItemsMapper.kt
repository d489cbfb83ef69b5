/*
 * Turns a fetched property into the equity screen's list items and records the stateful items on
 * the view model. Complete loan data yields a header, the equity item, a debt summary and, unless
 * the loan amount is known to be zero, a graph. Otherwise it yields a header, the equity item and
 * a details prompt.
 */
package app.homeowner.equity

import app.adapter.ListItem
import app.analytics.AnalyticsTracker
import app.equity.chart.MortgageViewModel
import app.equity.forecast.MortgageForecastItem
import app.equity.header.EquityHeaderItem
import app.equity.home.EquityItem
import app.equity.prompt.EquityDetailsPromptItem
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import io.reactivex.functions.Function

class PropertyToItemsMapper(private val outer: HomeOwnerEquityViewModel) : Function<HomeOwnerPropertyModel, List<ListItem>> {

    override fun apply(propertyModel: HomeOwnerPropertyModel): List<ListItem> {
        // Stops the previous summary and graph subscriptions before those items are replaced.
        outer.equityDebtSummaryViewModel?.disposables?.clear()
        outer.equityDebtGraph?.disposables?.clear()
        val equityItem = EquityItem(propertyModel)

        return if (equityItem.isLoanDataComplete()) {
            val items = mutableListOf<ListItem>()
            // share() lets concurrent subscribers, here the summary and graph, reuse one upstream
            // subscription to the schedule load.
            val scheduleObservable = outer.mortgageCalculationRepository.loadScheduleFor(propertyModel)
                    .toObservable().share()
            val summary = MortgageForecastItem(propertyModel, scheduleObservable)
            val eventName = AnalyticsTracker.EventName.ClickOwnerEquityGraphSelect
            val eventCategory = AnalyticsTracker.EventCategory.Homeowner
            // The callback logs the graph-select event each time the graph invokes it;
            // analyticsUtility is resolved at the first such call.
            val graph = MortgageViewModel(scheduleObservable, {
                outer.analyticsUtility.logEvent(eventName, eventCategory)
            })

            outer.equityDebtSummaryViewModel = summary
            outer.equityDebtGraph = graph

            // Items are added in display order. For example, a loanAmount of 0 gives three items,
            // while null or any other value gives four.
            items.add(EquityHeaderItem())
            items.add(equityItem)
            items.add(summary)
            // A known loan amount of zero has no debt to chart.
            if (propertyModel.loanAmount == null || propertyModel.loanAmount != 0)
            items.add(graph)
            items
        } else {
            // The prompt is stored on the view model so the fragment can subscribe to its
            // selections after the load.
            listOf<ListItem>(EquityHeaderItem(), equityItem, EquityDetailsPromptItem().also { outer.equityEditDetailsPromptViewModel = it })
        }
    }
}
