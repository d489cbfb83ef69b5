package app.filter.ui2

import app.filter.selection.ActiveFilterSet

class ActiveFilterConsumer<T>(val viewModel: FilterViewModel) : s0.a.e0.f<Any> {
    override fun accept(filterSet: Any) {
        viewModel.activeFilterSubject.onNext(filterSet as ActiveFilterSet)
    }
}
