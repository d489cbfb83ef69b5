/*
 * Ignores the emitted text and just tells data binding that a property changed.
 */
package app.commute.search

import io.reactivex.functions.Consumer

class SearchTextConsumer(val host: CommuteSearchFragment) : Consumer<String>
{
    override fun accept(t: String?)
    {
        // data-binding field id
        host.viewModel.notifyPropertyChanged(185)
    }
}
