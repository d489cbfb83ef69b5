/*
 * Loads a home's property through the repository and turns it into the page's list of item view
 * models. It keeps references to the three view models so that disposeViewModels can clear their
 * subscriptions before each rebuild. calculationChangeSubject links the calculator's output to the
 * graph's input. The repository and the analytics utility are resolved lazily from Koin on first
 * use, through provider objects passed to lazy.
 */
package app.refinance.calculator

import app.adapter.ListItem
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import app.equity.chart.MortgageViewModel
import app.refinance.footer.FooterItem
import app.refinance.header.HeaderItem
import mortgage.estimate.MortgagePaymentEstimate
import app.refinance.calculator.mortgage.MortgageCalculator
import app.base.BaseViewModel
import app.di.HomeDataService as HomeOwnerRepository
import io.reactivex.subjects.BehaviorSubject
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.dal.network.services.mortgage.MortgageSchedule
import io.reactivex.Single
import org.koin.core.KoinComponent

/**
 * Logic for showing a Home Owner property's monthly payment estimate, refinance calculator
 * and equity/debt graph.
 */
class RefinanceDetailPresenter : BaseViewModel(), KoinComponent {

    /**
     * The provider's lookup runs only on first access; later reads reuse the same instance.
     */
    private val homeOwnerRepository: HomeOwnerRepository by lazy(HomeOwnerRepositoryProvider(this, "", null, null))
    internal val analyticsUtility: AnalyticsUtility by lazy(AnalyticsUtilityProvider(this, "", null, null))

    var estimatedPaymentViewModel: MortgagePaymentEstimate? = null
    var refinanceCalculatorViewModel: MortgageCalculator? = null
    var equityDebtGraphViewModel: MortgageViewModel? = null

    /**
     * A BehaviorSubject replays its latest schedule to new subscribers. Because this subject is
     * never recreated, a graph built on a later rebuild first receives the previous schedule.
     */
    val calculationChangeSubject = BehaviorSubject.create<MortgageSchedule>()

    /**
     * Null view models are skipped, so this is harmless before the first load.
     */
    fun disposeViewModels() {
        estimatedPaymentViewModel?.disposables?.clear()
        refinanceCalculatorViewModel?.disposables?.clear()
        equityDebtGraphViewModel?.disposables?.clear()
    }

    /**
     * Loads the home's property and builds the page's items: the header, the monthly payment estimate
     * (when the home has refinance info), the refinance calculator, the equity/debt graph fed by the
     * calculator's schedules, and the footer.
     */
    fun fetchRefinance(homeId: String): Single<List<ListItem>> =
        homeOwnerRepository.fetchPropertyByAddress(homeId).map { toItems(it) }

    internal fun toItems(model: HomeOwnerPropertyModel): List<ListItem> {
        disposeViewModels()
        return mutableListOf<ListItem>().apply {
            add(HeaderItem())

            if (model.hasRefinanceInfo) {
                estimatedPaymentViewModel = MortgagePaymentEstimate(model).also { add(it) }
            }

            // Every schedule the calculator reports is pushed into the shared subject.
            refinanceCalculatorViewModel = MortgageCalculator(model, { calculationChangeSubject.onNext(it) })
                .also { add(it) }
            // The graph gets only the read side through hide(), so it cannot emit onto the
            // subject. Its select callback logs analytics.
            equityDebtGraphViewModel = MortgageViewModel(calculationChangeSubject.hide(), {
                analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerRefiGraphSelect, AnalyticsTracker.EventCategory.Homeowner)
            }).also { add(it) }
            add(FooterItem())
        }.toList()
    }

}
