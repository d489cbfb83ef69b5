/*
 * Scrolls the observer's recycler view to the view model's selected index as read when it runs.
 */
package app.gallery

class ScrollRunnable(private val observer: ScrollObserver<*>) : Runnable {
    override fun run() = with(observer) {
        recyclerView.scrollToPosition(activity.viewModel.selectedIndex)
    }
}
