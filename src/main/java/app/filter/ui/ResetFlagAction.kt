/*
 * Clears the fragment's dismissing flag before running the wrapped action.
 */
package app.filter.ui

class ResetFlagAction(val fragment: FiltersFragment, val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        fragment.dismissing = false
        action()
    }
}
