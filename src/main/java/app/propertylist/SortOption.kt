/*
 * Sort choices offered in the property list, each with its displayed label.
 */
package app.propertylist

enum class SortOption(val label: String) {
    VALUE("Brightnest Value"),
    LIST_PRICE("List Price")
}
