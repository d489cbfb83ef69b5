/*
 * A Glide bitmap transformation that trims a border whose color differs from the content.
 * transform copies all pixels into an array, and crop runs four EdgeScanner passes inward along
 * the center row and column. The resulting box is cut from the source bitmap with
 * Bitmap.createBitmap. Cache identity rests only on the class name: equals accepts any instance,
 * hashCode and the disk cache key both derive from ID.
 */
package app.crop

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

object WhiteCropTransformation : BitmapTransformation() {
    private val ID = WhiteCropTransformation::class.java.toString()
    private val ID_BYTES = ID.toByteArray(charset("UTF-8"))

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        //if dimensions are 0, do nothing
        if (width == 0 || height == 0) return toTransform

        val pixels = IntArray(width * height)
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height)
        val edgeScanner = EdgeScanner()
        val crop = crop(pixels, width, height, edgeScanner) ?: return toTransform
        // left and top are inclusive, and width and height count both edges; for example, left 3
        // and right 6 give width 4.
        return Bitmap.createBitmap(toTransform, crop.left, crop.top, crop.width, crop.height)
    }

    override fun equals(other: Any?): Boolean {
        return other is WhiteCropTransformation
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }

    /**Looks for edges along the center row and column of the image, scanning from the
     * top, bottom, left and right borders towards the center.
     */
    private fun crop(pixels: IntArray, width: Int, height: Int, edgeScanner: EdgeScanner): ImageCropResult? {

        if (width < 0 || height < 0) return null
        if (pixels.size != width * height) return null

        // Even sizes take the lower of the two middle indices, so width 10 gives 4 and width 9
        // gives 4.
        val halfWidth = if (width % 2 == 0) (width / 2) - 1 else (width / 2)
        val halfHeight = if (height % 2 == 0) (height / 2) - 1 else (height / 2)

        // The top and left scans walk from 0 up to the center index inclusive. Direction -1 moves
        // the fallback result back toward the border.
        val top = edgeScanner.findEdge(
            sequence = generateSequence(0) { if (it < halfHeight) it + 1 else null },
            colorProvider = { y -> RgbaColor(pixels[y * width + halfWidth]) },
            direction = -1,
            defaultLimit = 0
        )

        // The bottom and right scans walk from the last index down to the center index inclusive,
        // so both scans of an axis reach the center pixel. For height 1, each scan yields only
        // index 0 and returns its defaultLimit.
        val bottom = edgeScanner.findEdge(
            sequence = generateSequence(height - 1) { if (it > halfHeight) it - 1 else null },
            colorProvider = { y -> RgbaColor(pixels[y * width + halfWidth]) },
            direction = 1,
            defaultLimit = height - 1
        )

        val left = edgeScanner.findEdge(
            sequence = generateSequence(0) { if (it < halfWidth) it + 1 else null },
            colorProvider = { x -> RgbaColor(pixels[halfHeight * width + x]) },
            direction = -1,
            defaultLimit = 0
        )

        val right = edgeScanner.findEdge(
            sequence = generateSequence(width - 1) { if (it > halfWidth) it - 1 else null },
            colorProvider = { x -> RgbaColor(pixels[halfHeight * width + x]) },
            direction = 1,
            defaultLimit = width - 1
        )
        // A scan that finds no edge keeps the full extent; for example, top 0 and bottom height-1
        // give the full height.
        val foundHeight = bottom - top + 1
        val foundWidth = right - left + 1
        // A negative size is rejected with null, so it is never passed to createBitmap.
        if (foundHeight < 0 || foundWidth < 0) return null
        return ImageCropResult(left = left, top = top, right = right, bottom = bottom, width = foundWidth, height = foundHeight)
    }

}
