/*
 * Supplies the address header of a property card as a bindable list item: a street line, a
 * city/state/zip line, a detail summary and layout values that depend on compact. Data comes from
 * the Property when one is set and otherwise from the spatial search detail. The owning card sets
 * these fields and then raises change notifications so bindings re-read the getters. Selection
 * leaves through two subjects: a plain Unit stream and, through emitSelection, the Property
 * itself.
 */
package app.photos

import android.content.res.Resources
import android.text.SpannableString
import android.view.Gravity
import androidx.core.view.GravityCompat
import app.adapter.ListItem
import app.listing.details.PropertyDetailsFormatter
import com.veldavan.dal.network.services.propertyService.models.Address
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject

class AddressHeaderItem

@JvmOverloads 
constructor(
        var property: Property? = null,
        var searchDetail: QLSpatialSearchDetail? = null,
        val mode: PropertyCardItem.DisplayMode = PropertyCardItem.DisplayMode.LARGE,
        val compact: Boolean = false,
        val maxLines: Int = 1
) : androidx.databinding.BaseObservable(), ListItem, KoinComponent {

    // Koin resolves Resources on first access of resources, not at construction.
    private val resourcesLazy = inject<Resources>()
    val resources by resourcesLazy

    val selectedSubject = PublishSubject.create<Unit>()
    // hide() exposes only the Observable side, so subscribers cannot push events into the subject.
    val selectedEvents: Observable<Unit> = selectedSubject.hide()

    // emits the current property when it is selected
    val propertySubject = PublishSubject.create<Property>()

    // a property's address is used whenever a property is set, even if it has none
    private val address: Address?
        get() = if (property != null) property?.address else searchDetail?.address

    // Returns null when neither source has an address; otherwise returns the street address,
    // followed by a space and the unit when a unit is present.
    fun getStreetLine(): String? {
        val address = address ?: return null
        val line1 = address.streetAddress
        val unit = address.unit
        return if (unit != null) "$line1 $unit" else line1
    }

    fun getFormattedAddress(): String? {
        val address = address ?: return null
        return PropertyDetailsFormatter.formatCityStateZip(address)
    }

    // Builds the text from living space plus list date, where the list date counts only for homes
    // on the market; if that comes out empty, the search detail summary is used instead.
    fun getDetailText(): SpannableString {
        val livingSpace = property?.livingSpace
        val listDate = if (property?.isOnMarket == true) property?.listDate else null
        var summaryText = with(PropertyDetailsFormatter) { livingSpace.getDetailsText(listDate) }
        if (summaryText.isEmpty()) {
            summaryText = PropertyDetailsFormatter.getDetailsText(searchDetail?.summary)
        }
        return summaryText
    }

    fun getTopPadding(): Int {
        return if (compact) 0 else -2
    }

    fun getBottomPadding(): Int {
        return if (compact) 0 else -2
    }

    fun getTextGravity(): Int {
        return if (compact) Gravity.CENTER else GravityCompat.START
    }

    // Two headers count as the same row whenever their maxLines match, regardless of address.
    override fun areItemsTheSame(item: ListItem): Boolean = item is AddressHeaderItem && item.maxLines == maxLines

    override fun areContentsTheSame(item: ListItem): Boolean  {
        val h = item as AddressHeaderItem
        return  h.getStreetLine() == getStreetLine() &&
                h.getFormattedAddress() == getFormattedAddress() &&
                h.getDetailText() == getDetailText() &&
                h.mode == mode &&
                h.getTopPadding() == getTopPadding() &&
                h.getBottomPadding() == getBottomPadding() &&
                h.getTextGravity() == getTextGravity() &&
                h.compact == compact
    }

    // Does nothing when only a search detail is set, because only a Property can be emitted.
    fun emitSelection() {
        property?.let { propertySubject.onNext(it) }
    }
}
