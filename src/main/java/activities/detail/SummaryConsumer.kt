/*
 * Formats fetched summary HTML through the fragment, stores it in summary and notifies data
 * binding so the text refreshes.
 */
package activities.detail

import io.reactivex.functions.Consumer

class SummaryConsumer(private val fragment: BusinessSummaryFragment) : Consumer<String> {
    override fun accept(text: String) {
        fragment.apply {
            summary = fragment.formatSummary(text)
            // data binding property id
            notifyPropertyChanged(255)
        }
    }
}
