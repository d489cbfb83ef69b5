/*
 * Maps each PropertyType to its display label. The when is an expression with no else branch, so
 * it must cover every enum constant, and a newly added constant will not compile until it is given
 * a label here.
 */
package app.util

import com.veldavan.dal.network.services.propertyService.enums.PropertyType

/** The property type as the details screen shows it, e.g. SINGLE_FAMILY_ATTACHED -> "Townhouse". */
fun formatPropertyType(propertyType: PropertyType): String = when (propertyType) {
    PropertyType.SINGLE_FAMILY_DETACHED -> "Single Family"
    PropertyType.SINGLE_FAMILY_ATTACHED -> "Townhouse"
    PropertyType.CONDO -> "Condo"
    PropertyType.VACANT_LOT -> "Vacant Lot"
    PropertyType.MANUFACTURED_HOME -> "Manufactured Home"
    PropertyType.OTHER -> "Other"
    PropertyType.MULTI_FAMILY -> "Multi-Family"
    PropertyType.COMMERCIAL -> "Commercial"
    PropertyType.TIMESHARE -> "Timeshare"
    PropertyType.COOP -> "Co-op"
}
