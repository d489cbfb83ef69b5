/*
 * Builds the refinance page's item list from a property model as an Rx Function. Each view model
 * it creates is written back into the shared presenter. It repeats the steps of the presenter's
 * toItems, using named action classes in place of lambdas.
 */
package app.refinance.calculator

import io.reactivex.functions.Function
import app.equity.chart.MortgageViewModel
import mortgage.estimate.MortgagePaymentEstimate
import app.refinance.footer.FooterItem
import app.refinance.header.HeaderItem
import app.refinance.calculator.mortgage.MortgageCalculator
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel

class PropertyToItemsMapper(val presenter: RefinanceDetailPresenter) : Function<HomeOwnerPropertyModel, List<Any>> {
    override fun apply(t: HomeOwnerPropertyModel): List<Any> {
        // Clears the old view models' subscriptions before their references are replaced below.
        presenter.disposeViewModels()
        return mutableListOf<Any>().apply {
            // Insert a view model for each component on the page, starting with the header
            add(HeaderItem())

            // Without refinance info the list holds four items: header, calculator, graph and
            // footer.
            if (t.hasRefinanceInfo) {
                presenter.estimatedPaymentViewModel = MortgagePaymentEstimate(t).also { add(it) }
            }

            presenter.refinanceCalculatorViewModel = MortgageCalculator(t, ScheduleUpdateAction(this@PropertyToItemsMapper))
                .also { add(it) }
            // The graph reads the presenter's subject through hide(), and the calculator feeds
            // that subject through ScheduleUpdateAction.
            presenter.equityDebtGraphViewModel = MortgageViewModel(presenter.calculationChangeSubject.hide(), LogGraphSelectAction(this@PropertyToItemsMapper))
                .also { add(it) }
            add(FooterItem())
        }.toList()
    }

}
