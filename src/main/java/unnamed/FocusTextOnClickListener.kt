package unnamed

import android.view.View
import app.mortgage.MortgageCalculatorFragment
import com.veldavan.veldavan.common.views.BackPressAwareEditText

// Focuses the mortgage calculator input picked by the selector.
class FocusTextOnClickListener(val selector: Int, val owner: MortgageCalculatorFragment) : View.OnClickListener {
    override fun onClick(view: View?): Unit {
        when (selector) {
            0 -> {
                val editText: BackPressAwareEditText = owner.binding.homePriceText
                owner.selectEditText(editText)
            }

            1 -> {
                val editText: BackPressAwareEditText = owner.binding.downPaymentDollarText
                owner.selectEditText(editText)
            }

            2 -> {
                val editText: BackPressAwareEditText = owner.binding.downPaymentPercentText
                owner.selectEditText(editText)
            }

            3 -> {
                val editText: BackPressAwareEditText = owner.binding.interestRateText
                owner.selectEditText(editText)
            }

            4 -> {
                val editText: BackPressAwareEditText = owner.binding.insuranceText
                owner.selectEditText(editText)
            }

            5 -> {
                val editText: BackPressAwareEditText = owner.binding.taxesText
                owner.selectEditText(editText)
            }

            else -> throw NullPointerException()
        }
    }
}
