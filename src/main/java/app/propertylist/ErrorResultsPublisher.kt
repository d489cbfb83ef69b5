package app.propertylist

class ErrorResultsPublisher(private val viewModel: MapPropertiesViewModel) : s0.a.e0.f<Throwable> {
    override fun accept(throwable: Throwable) {
        v0.a.a.d.d(throwable)
        viewModel.propertiesSubject.onNext(listOf())
        viewModel.isLoadingSubject.onNext(false)
    }
}
