/*
 * Implements the calculator over `MortgageAPI`, putting an in-memory cache in front of the
 * schedule and calculation endpoints. A cache hit returns the stored value right away, and a miss
 * calls the API on the IO scheduler and stores the result on success. When `addressId` is
 * positive, each result is also pushed into a `BehaviorSubject`, which `getCachedCalculation` and
 * `observeCalculations` read. Loan terms are fetched once at construction and kept in memory for
 * later calls.
 */
package app.mortgage.calc

import app.rx.observeOnMainSingle
import app.rx.subscribeOnImmediate
import app.rx.subscribeOnIoSingle
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.dal.network.services.mortgage.LoanTerm
import com.veldavan.dal.network.services.mortgage.MortgageAPI
import com.veldavan.dal.network.services.mortgage.MortgageCalculationModel
import com.veldavan.dal.network.services.mortgage.MortgageCalculationResult
import com.veldavan.dal.network.services.mortgage.MortgageChangeModel
import com.veldavan.dal.network.services.mortgage.MortgageSchedule
import com.veldavan.dal.network.services.mortgage.MortgageScheduleBody
import com.veldavan.dal.network.services.mortgage.MortgageScheduleChangeModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class MortgageCalculatorImpl(private val api: MortgageAPI) : MortgageCalculator {

  override var selectedLoanTerm: LoanTerm? = null
  override var downPayment: Int? = null
  private var renviRex: List<LoanTerm>? = null
  override val noDownPayment: Int = 0
  override val minDownPaymentPercent: Float = 20f
  override val maxDownPaymentPercent: Int = 100
  override var interestRate: Float = 4f


  /**
   * Holds at most 100 entries, each dropped one hour after it is written. Lookups match by the
   * key's `equals`/`hashCode`, so equal request models share one result.
   */
  private val calculationCache: Cache<MortgageCalculationModel, MortgageCalculationResult> =
    CacheBuilder.newBuilder()
      .maximumSize(100)
      .expireAfterWrite(1, TimeUnit.HOURS)
      .build()

  private val scheduleCache: Cache<MortgageScheduleBody, MortgageSchedule> =
    CacheBuilder.newBuilder()
      .maximumSize(100)
      .expireAfterWrite(1, TimeUnit.HOURS)
      .build()

  /**
   * Keeps only the latest change and replays it to new subscribers, so a late observer still sees
   * the last result.
   */
  private val calculationSubject = BehaviorSubject.create<MortgageChangeModel>()
  private val scheduleSubject = BehaviorSubject.create<MortgageScheduleChangeModel>()

  /**
   * Prefetches loan terms at construction so later `getRenviRex` calls can answer from memory.
   * Failures are only logged, and the list then stays unset, so the next call retries the API.
   */
  init {
    getRenviRex()
      .observeOnMainSingle()
      .subscribe({ }, { timber.log.Timber.e(it) })
  }

  override fun loadSchedule(body: MortgageScheduleBody, addressId: Long): Single<MortgageSchedule> {
    val cache = scheduleCache.getIfPresent(body)

    return if (cache != null) {
      // Publishing happens when `loadSchedule` is called, not when the returned `Single` is
      // subscribed.
      if (addressId > 0) scheduleSubject.onNext(MortgageScheduleChangeModel(addressId, cache))
      Single.just(cache)
        .subscribeOnImmediate()
    } else {
      api.schedule(body)
        .doOnSuccess { schedule ->
          scheduleCache.put(body, schedule)
          if (addressId > 0) scheduleSubject.onNext(
            MortgageScheduleChangeModel(
              addressId, schedule
            )
          )
        }
        .subscribeOnIoSingle()
    }
  }

  override fun getCachedCalculation(addressId: Long): MortgageChangeModel? {
    // `return` inside `let` exits the function, so a mismatched address yields null, and so does
    // an empty subject.
    return calculationSubject.value?.let {
      if (it.addressId == addressId) return it else return null
    }
  }

  override fun toScheduleBody(model: HomeOwnerPropertyModel): MortgageScheduleBody {
    val timeZone = TimeZone.getTimeZone("UTC")
    // `SimpleDateFormat` is not thread-safe, so a new one is built for each call. UTC keeps the
    // calendar date from shifting with the device zone.
    val df = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    df.timeZone = timeZone

    // Falls back from the model's own term to the user's selected term, and the rate from model to
    // home data to the default 4.
    var loanTerm: String? = model.loanTerm ?: selectedLoanTerm?.id
    var interestRate: Float = model.interestRate ?: model.homeData?.loanTerm?.interestRate ?: this.interestRate
    val loanAmount = model.getLoanAmountWithDefault()
    // Without a sale date the schedule starts from the current moment.
    val saleDate = model.saleDate?: Date()

    return MortgageScheduleBody(
      mortgageId = loanTerm,
      additionalMonthlyPayment = 0,
      interestRate = interestRate,
      loanAmount = loanAmount,
      loanDate = df.format(saleDate),
      oneTimePayment = 0
    )
  }

  override fun getRenviRex(): Single<List<LoanTerm>> {
    renviRex?.let {
      return Single.just(it).subscribeOnIoSingle()
    }

    return api.getRenviRex().subscribeOnIoSingle()
      .doOnSuccess { payload ->
        renviRex = payload
      }
  }

  override fun calculatePercent(amount: Int, total: Int): Float {
    // Example: amount 1 of total 3 gives 33.333…, scaled to 333.33, rounded by `rint` to 333, then
    // divided back to 33.3. A zero total with a positive amount gives infinity, which the cap
    // below turns into 100.
    var percent = (amount.toFloat() / total) * 100

    // round the percentage to one decimal place
    var decimalPlaces = 1
    // The loop raises this to 10 to the power of `decimalPlaces`, so one place gives 10.
    var precision = 1f

    while (decimalPlaces > 0) {
      precision *= 10f
      decimalPlaces--
    }

    percent = Math.rint((percent * precision).toDouble()).toFloat() / precision

    return if (percent > 100) 100f else percent
  }

  override fun toMonths(term: Float?): Int {
    // Null or zero returns `noDownPayment` (0). Otherwise the term is divided by 12 and rounded,
    // so 360 gives 30.
    return if (term == null || term == 0f) noDownPayment else (term / 12).roundToInt()
  }

  override fun calculate(
    model: MortgageCalculationModel,
    addressId: Long
  ): Single<MortgageCalculationResult> {
    val cache = calculationCache.getIfPresent(model)

    return if (cache != null) {
      if (addressId > 0) calculationSubject.onNext(MortgageChangeModel(addressId, cache))
      Single.just(cache)
        .subscribeOnImmediate()
    } else {
      api.calculate(model)
        .doOnSuccess { calculation ->
          calculation.insurance = model.insurance ?: 0
          calculation.taxes = model.taxes ?: 0
          calculationCache.put(model, calculation)
          if (addressId > 0) calculationSubject.onNext(MortgageChangeModel(addressId, calculation))
        }.subscribeOnIoSingle()
    }
  }

  override fun observeCalculations(addressId: Long): Observable<MortgageChangeModel> {
    // Because the subject is shared, a subscriber receives the replayed latest value only if it
    // belongs to this address.
    return calculationSubject.filter {
      it.addressId == addressId
    }
  }

  override fun calculateAmount(percent: Float, total: Int): Int {
    // Example: 25% of 400000 gives 100000. The cap keeps percentages above 100 from exceeding the
    // total.
    var amount = ((percent / 100) * total).roundToInt()
    if (amount > total) amount = total
    return amount
  }

  override fun loadScheduleFor(model: HomeOwnerPropertyModel): Single<MortgageSchedule> {
    val body = toScheduleBody(model)
    // The property's address id is passed on, so schedules loaded this way are published to
    // schedule observers whenever that id is positive.
    return loadSchedule(body, model.property.address.id)
  }
}
