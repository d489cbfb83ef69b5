/*
 * Click listener that forwards any click to the calculator view's calculate button. The clicked
 * view is ignored, and performClick runs that button's own listener.
 */
package app.refinance.calculator.mortgage

import android.view.View
import com.veldavan.veldavan.homeOwner.dashboard.refinance.detail.calculator.RefinanceCalculatorView

class RefinanceCalculatorClickListener(val data: RefinanceCalculatorView.CalculateTrigger) : View.OnClickListener {

    override fun onClick(view: View) {
        data.outer.calculatorView.calculateButton.performClick()
    }
}
