/*
 * Recomputes the fragment's summary height, then posts the postponed transition start onto the
 * root view's queue.
 */
package app.propertydetails

class SummaryHeightUpdater(val fragment: PropertyDetailsFragment2, val transition: TransitionPostponer) : () -> Unit {
    override fun invoke()
    {
        fragment.setupSummaryHeight()
        fragment.binding.root.post(PostponedTransitionRunnable(this))
    }
}
