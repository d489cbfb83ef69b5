/*
 * Refreshes home data by its id through the repository; skipped when the view model, data or id is
 * null.
 */
package app.homeowner.dashboard

class RefreshHomeDataLambda(private val owner: HomeOwnerDashboardFragment) : () -> Unit {
    override fun invoke() {
        owner.viewModel?.let { viewModel ->
            viewModel.homeData?.id?.let {
                viewModel.homeOwnerRepository.refreshHomeData(it)
            }
        }
    }
}
