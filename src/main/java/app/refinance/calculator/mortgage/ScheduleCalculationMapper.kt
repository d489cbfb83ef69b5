package app.refinance.calculator.mortgage

import app.rx.observeOnMain
import io.reactivex.Observable
import io.reactivex.functions.Function
import com.veldavan.dal.network.services.mortgage.MortgageSchedule
import com.veldavan.dal.network.services.mortgage.MortgageScheduleBody

/**
 * Used to map body data for calculating a mortgage schedule into a network request for the
 * address of [MortgageCalculator.homeOwnerProperty].
 */
class ScheduleCalculationMapper(val calculator: MortgageCalculator) : Function<MortgageScheduleBody, Observable<MortgageSchedule>> {

    /**
     * Each body becomes one schedule request for the home's address id. The Single is converted to
     * an Observable so this mapper can return one.
     */
    override fun apply(it: MortgageScheduleBody): Observable<MortgageSchedule> {
        return calculator.mortgageRepository.loadSchedule(it, calculator.homeOwnerProperty.property.address.id)
            .toObservable()
            .observeOnMain()
    }

}
