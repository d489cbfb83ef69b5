/*
 * Forwards each received value into the view model's activeFilterSubject as a FilterSelectionSet.
 */
package app.filter.ui2

import app.filter.selection.FilterSelectionSet
import io.reactivex.functions.Consumer

class ActiveFilterConsumer<T>(val viewModel: FilterViewModel) : Consumer<Any> {
    override fun accept(filterSet: Any) {
        // Any value that is not a FilterSelectionSet makes this cast throw ClassCastException.
        viewModel.activeFilterSubject.onNext(filterSet as FilterSelectionSet)
    }
}
