/*
 * When a new login status shows the user is logged in while the claim-home screen is displayed,
 * this flags the view model for an initial load and notifies it of a property change.
 */
package app.homeowner

import app.core.main.homeowner.claim.ClaimHomeFragment
import com.veldavan.dal.network.services.user.LoginStatus
import io.reactivex.functions.Consumer

internal class LoginStatusConsumer(
    private val fragment: HomeOwnerFragment,
    private val viewModel: HomeOwnerViewModel
) : Consumer<LoginStatus> {
    override fun accept(t: LoginStatus) {
        if (t.isLoggedIn && fragment.homeOwnerFragment is ClaimHomeFragment) {
            viewModel.initialLoad = true

            // request to reload
            viewModel.notifyPropertyChanged(156)
        }
    }
}
