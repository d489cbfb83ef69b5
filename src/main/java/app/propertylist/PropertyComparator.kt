package app.propertylist

import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail

/**
 * Orders search hits for the property list: by list price or by the estimated (HC) value, up or down.
 * Hits without the price being sorted on go last either way.
 */
class PropertyComparator(private val field: Field) : Comparator<QLSpatialSearchDetail> {

    enum class Field(val descending: Boolean) {
        LIST_PRICE(false), LIST_PRICE_DESC(true), HC_VALUE(false), HC_VALUE_DESC(true)
    }

    private fun valueOf(detail: QLSpatialSearchDetail): Long? = when (field) {
        Field.LIST_PRICE, Field.LIST_PRICE_DESC -> detail.summary?.listPrice?.toLong()
        Field.HC_VALUE, Field.HC_VALUE_DESC -> detail.summary?.avm?.priceMean?.toLong()
    }

    override fun compare(first: QLSpatialSearchDetail, second: QLSpatialSearchDetail): Int {
        val a = valueOf(first)
        val b = valueOf(second)
        return when {
            a == null && b == null -> 0
            a == null -> 1
            b == null -> -1
            field.descending -> b.compareTo(a)
            else -> a.compareTo(b)
        }
    }
}
