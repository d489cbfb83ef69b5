/*
 * Latitude/longitude pair whose data-class equality and hash back PreviewByCoordinate hashing.
 */
package app.melbevio.preview.adapter

data class ComparableCoordinate(val latitude: Double, val longitude: Double) {
    companion object
}
