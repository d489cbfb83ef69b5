package app.homeowner.refinance

import android.view.View
import android.view.ViewGroup
import com.veldavan.veldavan.homeOwner.dashboard.refinance.detail.estimatedPayment.RefinanceEstimatedPaymentView

/**
 * The views of the estimated payment that take part in the shared element transition to the refinance
 * detail (the payment and its label), each with its transition name.
 */
fun RefinanceEstimatedPaymentView.getBindingSharedElements(): List<Pair<View, String>> =
    listOf("refinanceEstimate:currentPayment", "refinanceEstimate:currentPaymentLabel").mapNotNull { name ->
        findWithTransitionName(this, name)?.let { it to name }
    }

private fun findWithTransitionName(view: View, name: String): View? {
    if (view.transitionName == name) return view
    if (view is ViewGroup) {
        for (index in 0 until view.childCount) {
            findWithTransitionName(view.getChildAt(index), name)?.let { return it }
        }
    }
    return null
}
