/*
 * Forwards a FilterSelection to a SearchFilterViewModel target. Selector 0 opens it for editing
 * through editExistingFilterTapped and selector 1 removes it. Any other selector throws
 * KotlinNullPointerException.
 */
package unnamed

import app.filter.selection.FilterSelection
import app.filter.ui2.SearchFilterViewModel

class FilterTappedAction(private val selector: Int, private val target: Any) : Function1<FilterSelection, Unit> {
    override operator fun invoke(selection: FilterSelection) {
        when(selector) {
            0 -> {
                (target as SearchFilterViewModel).editExistingFilterTapped(selection)
            }
            1 -> {
                (target as SearchFilterViewModel).removeFilter(selection)
            }

            else -> throw KotlinNullPointerException()
        }
    }
}
