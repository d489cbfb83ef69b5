/*
 * Identifies a location either by its slug text or by its numeric address id.
 */
package app.propertydetails

sealed class LocationKey {
    data class Slug(val slug: String) : LocationKey()
    data class AddressId(val addressId: Long) : LocationKey()
}
