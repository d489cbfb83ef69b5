/*
 * Runs one of the adapter's two callbacks on the filter selection fixed at construction. Selector
 * 0 calls selectAction and selector 1 calls removeAction.
 */
package unnamed

import c.a.a.a.e.filters.SelectedFiltersAdapter
import app.filter.selection.FilterSelection

class InvokeCallbacksAction(val selector: Int, val owner: SelectedFiltersAdapter, val argument: FilterSelection) : () -> Unit {
    override fun invoke(): Unit {
        when (selector) {
            0 -> {
                // The callback is read from the adapter on each call rather than captured at
                // construction.
                owner.selectAction.invoke(argument)
            }

            1 -> {
                owner.removeAction.invoke(argument)
            }

            else -> throw NullPointerException()
        }
    }
}
