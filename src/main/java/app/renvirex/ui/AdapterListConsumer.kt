package app.renvirex.ui

import com.veldavan.dal.network.services.mortgage.LoanTerm
import com.veldavan.veldavan.homeOwner.editDetails.renviRexItem.HomeOwnerRenviRexDetailItemView
import io.reactivex.functions.Consumer

/**
 * Hands each emitted list of loan terms to the view's adapter
 */
class AdapterListConsumer<T>(private val renviRexView: HomeOwnerRenviRexDetailItemView) : Consumer<T> {
    override fun accept(t: T) {
        // Emissions must be a List<LoanTerm>. The erased cast only checks that t is a List.
        @Suppress("UNCHECKED_CAST")
        renviRexView.setupAdapter(t as List<LoanTerm>)
    }
}
