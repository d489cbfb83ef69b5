/*
 * Sign-up list item holding two callbacks. Diffing treats another SignUpItem as the same item only
 * when it equals this one, and never reports changed contents.
 */
package app.ui.signup

import androidx.databinding.BaseObservable
import app.adapter.ListItem

class SignUpItem(val onSignUp: () -> Unit,
                 val onLogIn: () -> Unit) : BaseObservable(), ListItem {
    override fun areItemsTheSame(other: ListItem) =
            when (other) {
                is SignUpItem -> other == this
                else -> false
            }

    override fun areContentsTheSame(other: ListItem) = true
}
