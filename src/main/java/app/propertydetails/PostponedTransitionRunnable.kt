/*
 * Runnable that starts the owner's postponed enter transition when it is executed.
 */
package app.propertydetails

class PostponedTransitionRunnable(private val owner: SummaryHeightUpdater) : Runnable {
    override fun run() {
        owner.transition.startPostponedEnterTransition()
    }
}
