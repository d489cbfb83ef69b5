/*
 * Shows a loaded loan term list as spinner labels and selects the view model's current term. The
 * fragment then handles selections, and progress container clicks go to PerformClickListener.
 */
package app.mortgage

import android.view.View
import android.widget.ArrayAdapter
import com.veldavan.dal.network.services.mortgage.LoanTerm
import com.veldavan.veldavan.R
import io.reactivex.functions.Consumer

internal class LoanTermSpinnerBinder<in T>(
    val fragment: MortgageCalculatorFragment,
    private val view: View,
    private val viewModel: MortgageCalculatorViewModel2
) : Consumer<List<LoanTerm>> {

    override fun accept(renviRex: List<LoanTerm>) {
        val renviRexAdapter =
            ArrayAdapter(view.context, R.layout.view_mortgage_spinner_item,
                    renviRex.map { it.label })
        renviRexAdapter.setDropDownViewResource(R.layout.view_mortgage_spinner_dropdown_item)

        // The row index is looked up in the view model's cached list, not this argument, so both
        // must share order: cached index 2 selects row 2.
        fragment.binding.spinner.adapter = renviRexAdapter
        // Falls back to the first item when no term is selected or it is not in the cached list
        fragment.binding.spinner.setSelection(
                viewModel.loanTerm?.let { viewModel.cachedRenviRex?.indexOf(it)?.coerceAtLeast(0) } ?: 0)

        fragment.binding.spinner.onItemSelectedListener = fragment
        fragment.binding.progressContainer.setOnClickListener(PerformClickListener(this))
    }
}
