/*
 * Pairs an address id with the index of the photo to show first.
 */
package app.propertydetails

data class PropertySelectionPayload(val addressId: Long, val initialPhotoIndex: Int)
