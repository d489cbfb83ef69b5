/*
 * Holds a crop box as inclusive edge coordinates plus its derived size.
 */
package app.crop

internal data class ImageCropResult(val left: Int, val top: Int, val right: Int, val bottom: Int, val width: Int, val height: Int)
