/*
 * A function object that stores the chosen pre-approval answer on the shared FindAgentViewModel.
 */
package app.findagent2

class PreApprovedSetter(private val viewModel: FindAgentViewModel) : (Boolean) -> Unit {
    override fun invoke(preApproved: Boolean) {
        viewModel.isPreApproved = preApproved
    }
}
