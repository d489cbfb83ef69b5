/*
 * Builds a list row that sums up an area's typical price, beds, baths and living area from a
 * property's AVM factors, along with the diff checks a list adapter uses. fromProperty scans the
 * factors once and keeps one factor of each of four kinds. It then picks a heading from which of
 * those factors exist and from the property type. Finally it joins the medians that are present
 * with " | ". Row identity is by instance, and content is compared by title and subtext.
 */
package app.avm.breakdown

import app.adapter.ListItem
import com.veldavan.dal.network.services.propertyService.enums.PropertyType
import com.veldavan.dal.network.services.propertyService.models.AvmFactor
import com.veldavan.dal.network.services.propertyService.models.Property
import app.util.formatCurrency

class BreakdownDetailItem(val title: String, val subtext: String) : ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        // The class does not override equals, so this is reference identity: two items built from
        // the same property still count as different rows.
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        // The unchecked cast requires item to be a BreakdownDetailItem; any other ListItem throws
        // ClassCastException.
        return (item as BreakdownDetailItem).title == this.title && item.subtext == this.subtext
    }

    companion object {
        // Summarizes the area's typical values from the property's AVM factors; null when none of them is present.
        fun fromProperty(property: Property): BreakdownDetailItem? {
            return property.avmFactors?.let {
                var location: AvmFactor.LocationAvmFactor? = null
                var beds: AvmFactor.BedroomsAvmFactor? = null
                var baths: AvmFactor.BathroomsAvmFactor? = null
                var size: AvmFactor.LivingAreaAvmFactor? = null
                // If a kind appears more than once, the later factor overwrites the earlier one.
                it.forEach {
                    when (it) {
                        is AvmFactor.LocationAvmFactor -> location = it
                        is AvmFactor.BedroomsAvmFactor -> beds = it
                        is AvmFactor.BathroomsAvmFactor -> baths = it
                        is AvmFactor.LivingAreaAvmFactor -> size = it
                    }
                }
                // A location factor whose areaMedian is null still passes this check; with beds
                // present and no size it falls through to the generic "Typical homes in this area"
                // style heading.
                if (location == null && beds == null && baths == null && size == null) {
                    return@let null
                }
                var type: String = when (property.propertyType) {
                    PropertyType.SINGLE_FAMILY_DETACHED -> "houses"
                    PropertyType.CONDO -> "condos"
                    PropertyType.SINGLE_FAMILY_ATTACHED -> "townhouses"
                    PropertyType.COOP -> "co-ops"
                    else -> "homes"
                }
                var title: String? = null
                // Example: a condo with only a living-area factor gets "Typical size for condos in
                // this area".
                if (location?.areaMedian == null
                            && beds == null
                            && baths == null
                            && size != null) {
                    title = "Typical size for $type in this area"
                } else if (location?.areaMedian != null
                                   && size != null) {
                    title = "Typical value and size for $type in this area"
                } else if (location?.areaMedian != null
                                   && size == null) {
                    title = "Typical value and features for this area"
                } else {
                    title = "Typical $type in this area"
                }
                var subtext = mutableListOf<String?>()
                // toInt drops the fraction before formatting, so 412345.9 is shown as
                // formatCurrency of 412345.
                location?.areaMedian?.let { subtext.add(it.toInt().toFloat().formatCurrency()) }
                beds?.let { subtext.add("${it.areaMedian} bed") }
                baths?.let { subtext.add("${it.areaMedian} bath") }
                // Example: median 350000, 3 beds, 1800 living area gives formatCurrency's output,
                // then "3 bed", then "1800 sq. ft.", joined with " | ".
                size?.let { subtext.add("${size?.areaMedian} sq. ft.") }
                BreakdownDetailItem(title, subtext.joinToString(" | "))
            }
        }
    }
}
