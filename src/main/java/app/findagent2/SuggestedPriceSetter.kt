/*
 * A function object that stores the picked price on the shared FindAgentViewModel.
 */
package app.findagent2

class SuggestedPriceSetter(private val viewModel: FindAgentViewModel) : (Int) -> Unit {
    override fun invoke(price: Int) {
        viewModel.suggestedPrice = price
    }
}
