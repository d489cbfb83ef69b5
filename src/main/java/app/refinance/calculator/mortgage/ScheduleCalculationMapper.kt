package app.refinance.calculator.mortgage

import com.veldavan.dal.network.rx.observeOnMain
import com.veldavan.dal.network.services.mortgage.MortgageSchedule
import com.veldavan.dal.network.services.mortgage.MortgageScheduleBody

/**
 * Used to map body data for calculating a mortgage schedule into a network request for the
 * address of [MortgageCalculator.homeOwnerProperty].
 */
class ScheduleCalculationMapper(val calculator: MortgageCalculator) : s0.a.e0.n<MortgageScheduleBody, s0.a.n<MortgageSchedule>> {

    override fun apply(it: MortgageScheduleBody): s0.a.n<MortgageSchedule> {
        return calculator.mortgageRepository.getMortgageSchedule(it, calculator.homeOwnerProperty.property.address.id)
            .w()
            .observeOnMain()
    }

}
