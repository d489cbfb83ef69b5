package app.renvirex.ui

import app.adapter.ListItem
import app.homeowner.edit.SelectableItem
import app.mortgage.calc.MortgageCalculationRepository
import app.rx.observeOnMain
import com.veldavan.dal.network.services.mortgage.LoanTerm
import s0.a.w
import v.a.a.a.g

class RenviRexItem(label: String, val defaultValue: String, onSelect: () -> Unit, val onEdit: () -> Unit)
    : SelectableItem(label, onSelect), v.a.f.a {

    var terms: List<LoanTerm>? = null
    var selectedValue: String? = null

    override fun areItemsTheSame(item: ListItem): Boolean {
        val renviRexItem = item as? RenviRexItem
        return renviRexItem?.label == label
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return (item as RenviRexItem).defaultValue == defaultValue
    }

    // Resolved from the dependency container on first use
    private val mortgageCalculationRepository: MortgageCalculationRepository by lazy {
        getKoin().a.c<MortgageCalculationRepository>(
                g("", MortgageCalculationRepository::class, null, v.a.a.e.b.c))
    }

    // Loaded once and cached for every subscriber
    val termsObservable: w<List<LoanTerm>> = s0.a.f0.e.f.a(
            mortgageCalculationRepository.renviRex.n(RenviRexAppender.instance)
            .h {
                terms = it
            }
            .observeOnMain())
}
