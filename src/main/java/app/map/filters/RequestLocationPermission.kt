package app.map.filters

/** Asks for the location permission through [presenter]. */
class RequestLocationPermission(private val presenter: MapLocationPresenter) : () -> Unit {
    override fun invoke() {
        presenter.requestLocationPermission()
    }
}
