/*
 * Declares the mortgage calculator contract: the mutable loan settings (selected term, down
 * payment, interest rate) and fixed down-payment limits, plus calls that load amortization
 * schedules and payment calculations as Rx singles. Percent and amount helpers convert between a
 * share and a whole. Calculation results can be read back or observed per address after
 * `calculate` publishes them.
 */
package app.mortgage.calc

import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.dal.network.services.mortgage.LoanTerm
import com.veldavan.dal.network.services.mortgage.MortgageCalculationModel
import com.veldavan.dal.network.services.mortgage.MortgageCalculationResult
import com.veldavan.dal.network.services.mortgage.MortgageChangeModel
import com.veldavan.dal.network.services.mortgage.MortgageSchedule
import com.veldavan.dal.network.services.mortgage.MortgageScheduleBody

import io.reactivex.Observable
import io.reactivex.Single

interface MortgageCalculator {
  var selectedLoanTerm: LoanTerm?
  val noDownPayment: Int
  var downPayment: Int?
  val minDownPaymentPercent: Float
  val maxDownPaymentPercent: Int
  var interestRate: Float

  fun loadScheduleFor(model: HomeOwnerPropertyModel): Single<MortgageSchedule>
  fun loadSchedule(body: MortgageScheduleBody, addressId: Long): Single<MortgageSchedule>
  fun toScheduleBody(model: HomeOwnerPropertyModel): MortgageScheduleBody
  fun getRenviRex(): Single<List<LoanTerm>>
  fun calculatePercent(amount: Int, total: Int): Float
  fun calculateAmount(percent: Float, total: Int): Int
  fun toMonths(term: Float?): Int
  /**
   * With the default `addressId` of 0 the result is still returned and cached, but nothing is
   * published to address observers.
   */
  fun calculate(
    model: MortgageCalculationModel,
    addressId: Long = 0
  ): Single<MortgageCalculationResult>

  /**
   * Reads only the most recently published calculation, so an older result for another address is
   * not retrievable.
   */
  fun getCachedCalculation(addressId: Long): MortgageChangeModel?
  fun observeCalculations(addressId: Long): Observable<MortgageChangeModel>
}
