package app.homeowner.equity

import app.adapter.ListItem
import app.equity.chart.MortgageViewModel
import app.equity.forecast.MortgageForecastItem
import app.equity.prompt.EquityDetailsPromptItem
import app.viewmodel.BaseViewModel
import com.veldavan.dal.network.services.homeOwner.HomeOwnerRepository
import com.veldavan.dal.network.services.mortgage.MortgageCalculationRepository
import app.analytics.AnalyticsUtility
import io.reactivex.Single

class HomeOwnerEquityViewModel : BaseViewModel(), v.a.f.a {

    private val homeOwnerRepositoryLazy: Lazy<HomeOwnerRepository> =
        lazy(
            HomeOwnerRepositoryLazy(
                this,
                "",
                null,
                v.a.a.e.b.c
            )
        )

    private val mortgageRepositoryLazy: Lazy<MortgageCalculationRepository> =
        lazy(
            MortgageRepositoryLazy(
                this,
                "",
                null,
                v.a.a.e.b.c
            )
        )

    private val analyticsUtilityLazy: Lazy<AnalyticsUtility> =
        lazy(
            AnalyticsUtilityLazy(
                this,
                "",
                null,
                v.a.a.e.b.c
            )
        )
    private val homeOwnerRepository: HomeOwnerRepository by homeOwnerRepositoryLazy
    internal val mortgageCalculationRepository: MortgageCalculationRepository by mortgageRepositoryLazy
    internal val analyticsUtility: AnalyticsUtility by analyticsUtilityLazy
    var equityDebtSummaryViewModel: MortgageForecastItem? = null
    var equityDebtGraph: MortgageViewModel? = null
    var equityEditDetailsPromptViewModel: EquityDetailsPromptItem? = null

    fun loadHomeOwnerModel(homeId: String): Single<List<ListItem>> {
        return homeOwnerRepository.userProperty(homeId)
            .map(PropertyToItemsMapper(this))
    }

    override fun getKoin(): v.a.a.c {
        return s0.a.i0.a.g()
    }
}
