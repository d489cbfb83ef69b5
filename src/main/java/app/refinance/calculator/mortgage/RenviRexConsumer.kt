/*
 * Stores a newly emitted list of loan terms on the calculator.
 */
package app.refinance.calculator.mortgage

import io.reactivex.functions.Consumer
import com.veldavan.dal.network.services.mortgage.LoanTerm

class RenviRexConsumer(val calculator: MortgageCalculator) : Consumer<List<LoanTerm>> {
    override fun accept(t: List<LoanTerm>) {
        calculator.renviRex = t
        // If no term is selected yet, the first term is selected with a false flag.
        if (calculator.selectedTerm == null) { calculator.updateLoanTerm(0, false) }
        // The label is built only when a term is selected and the required inputs are present. For
        // example, a rate of 4.5 and a term label of "30 year" give "Your current mortgage: 4.5%
        // 30 year loan".
        if (calculator.hasRequiredInputs().also { if (it) calculator.selectedTerm?.run {
            val termYears = calculator.labelForTermId(id)
            calculator.currentTermLabel = StringBuilder("Your current mortgage: ")
                .append(calculator.interestRate)
                .append("% ")
                .append(termYears)
                .append(" loan")
                .toString()
            calculator.notifyPropertyChanged(51)
            calculator.notifyPropertyChanged(53)
        }}) { }
    }
}
