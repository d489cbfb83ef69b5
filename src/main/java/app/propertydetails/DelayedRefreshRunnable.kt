/*
 * Runnable that recomputes the summary height on the owner's fragment when run.
 */
package app.propertydetails

class DelayedRefreshRunnable(private val owner: SummaryHeightUpdate) : Runnable {
    override fun run() {
        owner.fragment.setupSummaryHeight()
    }
}
