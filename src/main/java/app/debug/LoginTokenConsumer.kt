/*
 * Handles a successful login response by storing both returned tokens, then passing the refresh
 * token to a RegenTokenAction.
 */
package app.debug

import com.veldavan.dal.network.services.loginSignup.models.LoginResponse
import com.veldavan.veldavan.debug.DebugActivity
import io.reactivex.functions.Consumer

class LoginTokenConsumer(private val activity: DebugActivity,
                         private val onSuccess: RegenTokenAction
) : Consumer<LoginResponse> {

    override fun accept(response: LoginResponse) {
        // Both tokens are stored before onSuccess is invoked with the refresh token.
        activity.userManagement.saveRefreshToken(response.token.refresh)
        activity.userManagement.saveAccessToken(response.token.access)

        onSuccess(response.token.refresh)
    }
}
