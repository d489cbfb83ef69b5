package app.nearby.view

import com.veldavan.veldavan.BR
import s0.a.e0.Consumer
import v0.a.a

class ErrorConsumer(private val viewModel: NearbyHomeItem) : Consumer<Any> {
    override fun accept(error: Any) {
        a.d.d(error as Throwable)
        viewModel.showLoader = false
        viewModel.noSearchDetails = true
        viewModel.notifyPropertyChanged(BR.displaySuppressedMessage)
        viewModel.notifyPropertyChanged(BR.showLoader)
    }
}
