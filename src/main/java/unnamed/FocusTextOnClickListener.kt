/*
 * Maps selectors 0 to 5 onto six mortgage calculator fields, in the order insurance, down payment,
 * principal, term, loan and fee. It hands the chosen field to the fragment's selectEditText, so
 * one listener class serves six click targets.
 */
package unnamed

import android.view.View
import app.mortgage.MortgageCalculatorFragment
import com.veldavan.veldavan.common.views.BackPressAwareEditText

// Focuses the mortgage calculator input picked by the selector.
class FocusTextOnClickListener(val selector: Int, val owner: MortgageCalculatorFragment) : View.OnClickListener {
    override fun onClick(view: View?): Unit {
        // Each click reads the field from the binding at that moment, so the binding must be set
        // when the click arrives. A selector outside 0 to 5 throws NullPointerException.
        when (selector) {
            0 -> {
                val editText: BackPressAwareEditText = owner.binding.insuranceInput
                owner.selectEditText(editText)
            }

            1 -> {
                val editText: BackPressAwareEditText = owner.binding.downPaymentInput
                owner.selectEditText(editText)
            }

            2 -> {
                val editText: BackPressAwareEditText = owner.binding.principalInput
                owner.selectEditText(editText)
            }

            3 -> {
                // For example, a listener built with selector 3 passes termInput.
                val editText: BackPressAwareEditText = owner.binding.termInput
                owner.selectEditText(editText)
            }

            4 -> {
                val editText: BackPressAwareEditText = owner.binding.loanInput
                owner.selectEditText(editText)
            }

            5 -> {
                val editText: BackPressAwareEditText = owner.binding.feeInput
                owner.selectEditText(editText)
            }

            else -> throw NullPointerException()
        }
    }
}
