package app.propertydetails

/**
 * The hero (top) panel of the property details screen: whether it is open or closed. [clear] closes it
 * when the screen's view model is cleared.
 */
class HeroSection {

    enum class ViewState {
        OPEN,
        CLOSED
    }

    var viewState: ViewState = ViewState.CLOSED

    fun clear() {
        viewState = ViewState.CLOSED
    }
}
