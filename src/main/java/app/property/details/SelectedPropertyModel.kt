/*
 * Gives the property details section its title and a summary formatted from the property's living
 * space, falling back to the no-data text when the property, its living space or the formatted
 * text is missing or empty.
 */
package app.property.details

import android.text.Spannable
import app.listing.details.PropertyDetailsFormatter
import app.propertydetails.BasePropertyPresenter
import com.veldavan.veldavan.R

class SelectedPropertyModel : BasePropertyPresenter<SelectedPropertyModel>() {

    override fun hasSummary() = property != null

    override fun getTitle() = resources.getString(R.string.property_details)

    override fun getSummary(): Spannable =
        property?.livingSpace?.let { with(PropertyDetailsFormatter) { it.getDetailsText() } }
            ?.let { if (it.isEmpty()) null else it } ?: createNoDataText()
}
