/*
 * Stores a text value into one FindAgentViewModel form field chosen by the selector: 0 sets the
 * phone number, 1 the comments, 2 the first name, 3 the last name and 4 the email.
 */
package unnamed

import app.findagent2.FindAgentViewModel

class StringFieldSetterAction(val selector: Int, val owner: FindAgentViewModel) : Function1<String, Unit> {
    override fun invoke(param: String): Unit {
        when (selector) {
            0 -> {
                // The string is assigned exactly as given, with no trimming or validation.
                owner.phoneNumber = param
            }

            1 -> {
                owner.comments = param
            }

            2 -> {
                owner.firstName = param
            }

            3 -> {
                owner.lastName = param
            }

            4 -> {
                owner.email = param
            }

            // Selectors 5 to 9 set the same fields as 0 to 4, in the same order. For example, 7
            // sets firstName just like 2.
            5 -> {
                owner.phoneNumber = param
            }

            6 -> {
                owner.comments = param
            }

            7 -> {
                owner.firstName = param
            }

            8 -> {
                owner.lastName = param
            }

            9 -> {
                owner.email = param
            }

            else -> throw NullPointerException()
        }
    }
}
