/*
 * A FilterSelection callback that ignores its argument; the shared instances with index 0 and 1
 * return with no effect.
 */
package app.filter.ui2

import app.filter.selection.FilterSelection

class NoOpActionLambda(val index: Int) : (FilterSelection) -> Unit {
    companion object {
        val NO_OP_ZERO = NoOpActionLambda(0)
        val NO_OP_ONE = NoOpActionLambda(1)
    }
    override fun invoke(@Suppress("UNUSED_PARAMETER") selection: FilterSelection) {
        // An instance built with any other index throws NullPointerException when invoked.
        when (index) {
            0 -> Unit
            1 -> Unit
            else -> throw NullPointerException()
        }
    }
}
