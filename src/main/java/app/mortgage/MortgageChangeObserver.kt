/*
 * Receives mortgage change events, stores their calculation result on the view model and raises
 * change notification 255 so the summary is rebuilt.
 */
package app.mortgage

import com.veldavan.dal.network.services.mortgage.MortgageChangeModel

internal class MortgageChangeObserver(private val viewModel: MortgageCalculatorViewModel) : io.reactivex.functions.Consumer<MortgageChangeModel> {
    override fun accept(t: MortgageChangeModel) {
        viewModel.defaultCalculation = t.mortgageCalculationResult
        viewModel.notifyPropertyChanged(255)
    }
}
