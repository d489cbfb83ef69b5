package app.gallery

class ScrollRunnable(private val observer: ScrollObserver<*>) : Runnable {
    override fun run() = with(observer) {
        recyclerView.m0(activity.viewModel.selectedIndex)
    }
}
