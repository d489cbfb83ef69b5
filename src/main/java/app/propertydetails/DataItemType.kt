/*
 * Three constants naming a DataItem's kind; DataItem defaults to DISPLAY.
 */
package app.propertydetails

enum class DataItemType {
    DISPLAY, EMAIL, PHONE
}
