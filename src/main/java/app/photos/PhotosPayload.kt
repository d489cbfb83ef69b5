/*
 * Carries image URLs, a position and the card they came from.
 */
package app.photos

data class PhotosPayload(val photos: List<String>, val position: Int, val viewModel: PropertyCardItem)
