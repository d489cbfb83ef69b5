/*
 * Opens the login screen through the notifier's callback, tagged with SAVE_SEARCH_LOGIN so that
 * handleOnActivityResult retries the save.
 */
package app.search.save

import android.content.Intent
import com.veldavan.veldavan.login.LoginActivity

class LoginLauncher(val notifier: SavedSearchNotifier) : () -> Unit {
    override fun invoke() {
        val loginIntent = Intent(notifier.context, LoginActivity::class.java)
        // Brings an already running LoginActivity forward instead of stacking a new one.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        loginIntent.putExtra("loginState", 0)
        notifier.startIntentAction(loginIntent, SavedSearchNotifier.SAVE_SEARCH_LOGIN)
    }
}
