/*
 * A shared no-argument function that does nothing; FilterViewModel uses it as the initial select
 * action.
 */
package app.filter.ui2

object EmptyActionLambda : () -> Unit {
    override fun invoke() =
            Unit
}
