/*
 * Fills the first and last name inputs from loaded user details and logs what was prefilled.
 */
package app.findagent2

import app.ui.agent.input.InputViewModel
import com.veldavan.dal.network.services.loginSignup.models.UserDetails
import com.veldavan.dal.network.services.user.User
import io.reactivex.functions.Consumer

internal class PreFillConsumer<T>(
    val user: User,
    private val viewModel: FindAgentViewModel,
    inputItem: InputViewModel,
    val firstNameInputItem: InputViewModel,
    val lastNameInputItem: InputViewModel
) : Consumer<T> {
    override fun accept(details: T) {
        // T must be UserDetails at runtime, or this cast throws ClassCastException.
        details as UserDetails
        details.firstName?.let { firstNameInputItem.setText(it) }
        details.lastName?.let { lastNameInputItem.setText(it) }
        // Missing names are logged as empty strings, while the inputs keep their current text when
        // a name is null.
        viewModel.logPreFilledInfo(
            hashMapOf(
                "email" to user.email,
                "first_name" to details.firstName.orEmpty(),
                "last_name" to details.lastName.orEmpty()
            )
        )
    }
}
