/*
 * Builds the comparable-properties summary card for a property: the number of comps, plus a price
 * range once a fetch completes. Setting a non-null property starts a fetch that caches the first
 * and last comps' mean prices. It then fires a change notification so the summary is rebuilt.
 * Fetch errors are only logged, and subscriptions collect in the presenter's disposables.
 */
package app.comparable

import android.text.Spannable
import android.text.SpannableString
import app.propertydetails.BasePropertyPresenter
import app.rx.disposedBy
import app.util.formatCurrency
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class ComparablePropertiesPresenter : BasePropertyPresenter<ComparablePropertiesPresenter>() {
    val disposables = CompositeDisposable()

    // Mean prices of the first and last fetched comparable
    private var compValues: Pair<Int, Int>? = null

    /**
     * A null property, null comps or an empty list all mean no summary.
     */
    override fun hasSummary() = property?.comps?.isNotEmpty() == true

    override fun getTitle() = resources.getString(R.string.comparable_properties)

    override fun getSummary(): Spannable {
        return property?.comps?.let { list ->
            if (list.isEmpty()) return createNoDataText()
            // With two comps and no fetched range yet, this reads "2 Comparable Properties"; once
            // compValues is set, a second line with both formatted prices follows.
            SpannableString(
                    "${list.size}${if (list.size == 1) " Comparable Property" else " Comparable Properties"}" +
                            compValues?.let {
                                buildString {
                                    append("\nRanging from ")
                                    append(it.first.formatCurrency())
                                    append(" to ")
                                    append(it.second.formatCurrency())
                                }
                            }.orEmpty()
            )
        } ?: createNoDataText()
    }

    override fun setProperty(property: Property?) {
        super.setProperty(property)

        if (property == null) return

        ComparablePropertyFetcher(property).fetchComparables()
                .subscribe({ list ->
                    compValues = Pair(
                            list.firstOrNull()?.avm?.priceMean ?: 0,
                            list.lastOrNull()?.avm?.priceMean ?: 0
                    )

                    notifyPropertyChanged(255)
                }, ErrorConsumer(Timber::e))
                .disposedBy(disposables)
    }
}
