package app.refinance.calculator

import app.analytics.AnalyticsUtility
import app.equity.chart.MortgageViewModel
import mortgage.estimate.MortgagePaymentEstimate
import app.refinance.calculator.mortgage.MortgageCalculator
import app.viewmodel.BaseViewModel
import com.veldavan.dal.network.services.homeOwner.HomeOwnerRepository
import com.veldavan.dal.network.services.mortgage.MortgageSchedule

/**
 * Logic for showing a Home Owner property's monthly payment estimate, refinance calculator
 * and equity/debt graph.
 */
class RefinanceDetailPresenter : BaseViewModel(), v.a.f.a {

    private val homeOwnerRepository: HomeOwnerRepository by lazy(HomeOwnerRepositoryProvider(this, "", null, v.a.a.e.b.c))
    internal val analyticsUtility: AnalyticsUtility by lazy(AnalyticsUtilityProvider(this, "", null, v.a.a.e.b.c))

    var estimatedPaymentViewModel: MortgagePaymentEstimate? = null
    var refinanceCalculatorViewModel: MortgageCalculator? = null
    var equityDebtGraphViewModel: MortgageViewModel? = null

    val calculationChangeSubject = s0.a.l0.a<MortgageSchedule>()

    fun disposeViewModels() {
        estimatedPaymentViewModel?.disposables?.e()
        refinanceCalculatorViewModel?.disposables?.e()
        equityDebtGraphViewModel?.disposables?.e()
    }

}
