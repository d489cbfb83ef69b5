package app.propertydetails

import com.veldavan.dal.network.services.mortgage.MortgageCalculationResult
import s0.a.e0.f

object MortgageResultSubscriber : f<Any> {
    override fun accept(t: Any) {
        val result = t as MortgageCalculationResult
    }
}
