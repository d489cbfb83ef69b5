package app.ui.signup

import app.adapter.ListItem

class SignUpItem(val onSignUp: () -> Unit,
                 val onLogIn: () -> Unit) : r0.k.a(), ListItem {
    override fun areItemsTheSame(other: ListItem) =
            when (other) {
                is SignUpItem -> other == this
                else -> false
            }

    override fun areContentsTheSame(other: ListItem) = true
}
