/*
 * Holds the equity screen's services and the list items that later need cleanup or wiring. Its
 * three services are resolved from the global Koin context only on first use. loadHomeOwnerModel
 * fetches the property for a home id and turns it into list items with PropertyToItemsMapper. As a
 * side effect, the mapper reads the calculator and analytics services and writes the summary,
 * graph and prompt fields.
 */
package app.homeowner.equity

import app.adapter.ListItem
import app.equity.chart.MortgageViewModel
import app.equity.forecast.MortgageForecastItem
import app.equity.prompt.EquityDetailsPromptItem
import app.base.BaseViewModel
import app.di.HomeDataService as HomeOwnerRepository
import app.mortgage.calc.MortgageCalculator as MortgageCalculationRepository
import app.analytics.AnalyticsUtility
import io.reactivex.Single
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler

class HomeOwnerEquityViewModel : BaseViewModel(), KoinComponent {

    private val homeOwnerRepositoryLazy: Lazy<HomeOwnerRepository> =
        lazy(
            HomeOwnerRepositoryLazy(
                this,
                "",
                null,
                null
            )
        )

    private val mortgageRepositoryLazy: Lazy<MortgageCalculationRepository> =
        lazy(
            MortgageRepositoryLazy(
                this,
                "",
                null,
                null
            )
        )

    private val analyticsUtilityLazy: Lazy<AnalyticsUtility> =
        lazy(
            AnalyticsUtilityLazy(
                this,
                "",
                null,
                null
            )
        )
    private val homeOwnerRepository: HomeOwnerRepository by homeOwnerRepositoryLazy
    internal val mortgageCalculationRepository: MortgageCalculationRepository by mortgageRepositoryLazy
    internal val analyticsUtility: AnalyticsUtility by analyticsUtilityLazy
    /**
     * Written by PropertyToItemsMapper. The fragment clears these items' disposables in onDestroy,
     * and the mapper clears them before building replacements.
     */
    var equityDebtSummaryViewModel: MortgageForecastItem? = null
    var equityDebtGraph: MortgageViewModel? = null
    var equityEditDetailsPromptViewModel: EquityDetailsPromptItem? = null

    /**
     * The mapping, including its field updates, runs on each success the returned Single delivers
     * to a subscriber.
     */
    fun loadHomeOwnerModel(homeId: String): Single<List<ListItem>> {
        return homeOwnerRepository.fetchPropertyByAddress(homeId)
            .map(PropertyToItemsMapper(this))
    }

    override fun getKoin(): Koin {
        return KoinContextHandler.get()
    }
}
