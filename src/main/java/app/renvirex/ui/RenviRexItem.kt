/*
 * Selectable entry that loads loan terms from the MortgageCalculator, appends the placeholder term
 * and stores the result in terms. Items match by label.
 */
package app.renvirex.ui

import app.adapter.ListItem
import app.homeowner.edit.SelectableItem
import app.mortgage.calc.MortgageCalculator
import app.rx.observeOnMain
import com.veldavan.dal.network.services.mortgage.LoanTerm
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.get

class RenviRexItem(label: String, val defaultValue: String, onSelect: () -> Unit, val onEdit: () -> Unit)
    : SelectableItem(label, onSelect), KoinComponent {

    var terms: List<LoanTerm>? = null
    var selectedValue: String? = null

    override fun areItemsTheSame(item: ListItem): Boolean {
        val renviRexItem = item as? RenviRexItem
        return renviRexItem?.label == label
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        // The cast is unchecked, and only defaultValue is compared, so changes to selectedValue or
        // terms do not count as a content change.
        return (item as RenviRexItem).defaultValue == defaultValue
    }

    // Resolved from the dependency container on first use
    private val mortgageCalculationRepository: MortgageCalculator by lazy {
        get<MortgageCalculator>()
    }

    // Loaded once and cached for every subscriber
    val termsObservable: Single<List<LoanTerm>> = (
            mortgageCalculationRepository.getRenviRex().map(RenviRexAppender.instance)
            .doOnSuccess {
                // terms stays null until the first success, and an error leaves it null.
                terms = it
            }
            .observeOnMain()).cache()
}
