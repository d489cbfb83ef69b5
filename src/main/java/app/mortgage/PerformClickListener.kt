/*
 * Forwards a click on any view it is set on to the fragment binding's spinner by calling
 * performClick on it.
 */
package app.mortgage

import android.view.View

internal class PerformClickListener (val host: LoanTermSpinnerBinder<*>) : View.OnClickListener {
    override fun onClick(p1: View) {
            with (host.fragment.binding) {
                spinner.performClick()
            }
        }
    }
