package app.mortgage

import app.rx.disposedBy
import io.reactivex.functions.Consumer

/**
 * Runs a mortgage calculation for the current model once the loan terms are loaded.
 */
internal class CalculationRequester(
    private val viewModel: MortgageCalculatorViewModel2
) : Consumer<List<@JvmSuppressWildcards Any>> {

    override fun accept(t: List<Any>) {
        // With no loan term selected no model can be built, so nothing is requested.
        val model = viewModel.buildCalculationModel() ?: return

        // Disposed with the view model's other subscriptions when it is cleared.
        viewModel.mortgageCalculationService.calculate(model)
                .subscribe(CalculationCompleteHandler2(viewModel), CalculationFailHandler2(viewModel))
                .disposedBy(viewModel.compositeDisposable)
    }

}
