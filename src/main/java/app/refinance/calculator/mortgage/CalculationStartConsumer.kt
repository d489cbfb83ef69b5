package app.refinance.calculator.mortgage

import io.reactivex.functions.Consumer
import com.veldavan.dal.network.services.mortgage.MortgageScheduleBody

/**
 * Used to mark the refinance calculator as loading when a calculation body is emitted.
 */
class CalculationStartConsumer(val calculator: MortgageCalculator) : Consumer<MortgageScheduleBody> {
    /**
     * The body itself is not read. Only the loading flag is set.
     */
    override fun accept(t: MortgageScheduleBody) {
        calculator.loading = true
    }
}
