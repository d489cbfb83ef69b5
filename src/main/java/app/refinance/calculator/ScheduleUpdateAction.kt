/*
 * Forwards each schedule from the calculator into the presenter's calculationChangeSubject,
 * reached through the mapper's presenter.
 */
package app.refinance.calculator

import com.veldavan.dal.network.services.mortgage.MortgageSchedule

class ScheduleUpdateAction(val presenter: PropertyToItemsMapper) : (MortgageSchedule) -> Unit {
    override fun invoke(p1: MortgageSchedule) = presenter.presenter.calculationChangeSubject.onNext(p1)
}
