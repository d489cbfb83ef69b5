/*
 * Describes the properties a preview shows: either a building found by id or a group found at a
 * coordinate.
 */
package app.melbevio.preview.adapter

import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.spatialSearchService.models.allAddressIds

sealed class PreviewSource(
        val properties: List<QLSpatialSearchDetail>
) {

    /**
     * Sorted once, on first access, by ascending list price. Entries with no price come first,
     * because compareValues orders null before any value.
     */
    val sortedProperties: List<QLSpatialSearchDetail> by lazy {
        properties.sortedWith(PriceComparator())
    }

    /**
     * Two PreviewById values are equal when their buildingId matches. Two PreviewByCoordinate
     * values are equal when their properties' address ids match, not their coordinates. Mixed
     * kinds are never equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is PreviewById -> this is PreviewById && other.buildingId == buildingId
            is PreviewByCoordinate -> this is PreviewByCoordinate && other.properties.allAddressIds() == properties.allAddressIds()
            else -> false
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is PreviewById -> buildingId.hashCode()
            is PreviewByCoordinate -> coordinate.hashCode()
        }
    }

    class PreviewById(
            val buildingId: Long,
            properties: List<QLSpatialSearchDetail>
    ) : PreviewSource(properties)

    class PreviewByCoordinate(
            val coordinate: ComparableCoordinate,
            properties: List<QLSpatialSearchDetail>
    ) : PreviewSource(properties)
}
