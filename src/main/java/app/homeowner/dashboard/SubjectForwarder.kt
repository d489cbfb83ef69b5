/*
 * When invoked with a selection, emits it unchanged on the view model's improve-home-value detail
 * subject.
 */
package app.homeowner.dashboard

class SubjectForwarder(
    private val presenter: HomeOwnerViewModel
) : (HomeownerSelectionModel) -> Unit {
    override fun invoke(selection: HomeownerSelectionModel) {
        presenter.showImproveHomeValueDetailSubject.onNext(selection)
    }
}
