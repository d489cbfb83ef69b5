/*
 * Supplies the title and the summary text for a property's nearby activities. getSummary returns
 * HTML cached in the repository under the address id. On a cache miss it starts a fetch and
 * returns loading text, and SummaryConsumer stores the formatted result when it arrives. Without a
 * property it returns no-data text.
 */
package activities.detail

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import app.business.di.BusinessRepository
import app.propertydetails.BasePropertyPresenter
import app.rx.disposedBy
import app.rx.observeOnMain
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject

class BusinessSummaryFragment : BasePropertyPresenter<BusinessSummaryFragment>(), KoinComponent {

    private val businessService: BusinessRepository by inject()
    /**
     * Written by getSummary and by SummaryConsumer.
     */
    internal var summary: Spannable? = null
    val disposables = CompositeDisposable()

    override fun getTitle(): String = resources.getString(R.string.activities_and_shopping)

    override fun getSummary(): Spannable {
        property?.let {
            businessService.summaryCache[it.address.id]?.let {
                return formatSummary(it).also { summary = it }
            }
            fetchSummary(it)
            // The loading text is not stored in summary, and every uncached call starts another
            // fetch.
            return SpannableString(resources.getString(R.string.property_details_loading) + "\n")
        } ?: run {
            return SpannableString(resources.getString(R.string.no_data)).also { summary = it }
        }
    }

    override fun hasSummary() = true

    internal fun formatSummary(summaryText: String): Spannable {
        // The flag puts each div's text on its own line.
        return SpannableString(Html.fromHtml(summaryText, Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV))
    }

    private fun fetchSummary(property: Property) {
        businessService.getBusinessSummary(property)
                .observeOnMain()
                .subscribe(SummaryConsumer(this), ErrorConsumer.instance)
                .disposedBy(disposables)
    }
}
