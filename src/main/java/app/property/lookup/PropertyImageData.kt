/*
 * Holds an image URL with an optional MLS attribution URL that defaults to null.
 */
package app.property.lookup

data class PropertyImageData(
    val imageUrl: String,
    val mlsAttributionUrl: String? = null
)
