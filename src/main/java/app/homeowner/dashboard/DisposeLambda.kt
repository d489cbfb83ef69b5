/*
 * Disposes the fragment's address-selection subscription, if one exists, when invoked.
 */
package app.homeowner.dashboard

class DisposeLambda(private val owner: HomeOwnerDashboardFragment) : () -> Unit {
    override fun invoke() {
        owner.addressSelectionDisposable?.dispose()
    }
}
