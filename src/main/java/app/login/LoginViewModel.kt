/*
 * Screen state that outlives view recreation: the current mode, which starts at Login, and
 * password visibility.
 */
package app.login

import androidx.lifecycle.ViewModel

class LoginViewModel : ViewModel() {
    var passwordVisible: Boolean = false
    var mode: LoginMode = LoginMode.Login
}
