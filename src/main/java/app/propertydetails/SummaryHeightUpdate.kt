/*
 * Recomputes the fragment's summary height and, when postRefresh is set, starts the postponed
 * enter transition later via the root view's queue.
 */
package app.propertydetails

class SummaryHeightUpdate(val fragment: PropertyDetailsFragment2, private val postRefresh: Boolean) : () -> Unit {
    override fun invoke() {
        fragment.setupSummaryHeight()
        if (postRefresh) {
            fragment.binding.root.post { fragment.startPostponedEnterTransition() }
        }
    }
}
