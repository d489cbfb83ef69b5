/*
 * Renders map-marker bitmaps from a drawable resource that is decoded once and cached by resource
 * id. Each build copies that source into a fresh ARGB_8888 bitmap, optionally pads it and adds a
 * watchlist tag across the top, then overlays either centred text or a unit count with a "Units"
 * label. All four builders draw through one shared Canvas, retargeted with setBitmap, so each
 * holds canvasLock's write lock for its whole body. clearCacheOnThemeChange empties the cache when
 * ThemeState.isDark() differs from the last value seen, so the next builds decode their resources
 * again.
 */
package app.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import app.image.glide.DisplayUtils
import app.theme.ThemeState
import com.veldavan.veldavan.R
import java.util.HashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import kotlin.math.roundToInt

object MarkerBitmaps {

    /**
     * Guards the shared canvas and bitmapCache; only the write lock is ever taken, so builders run
     * one at a time.
     */
    val canvasLock = ReentrantReadWriteLock()
    val canvas = Canvas()
    val bitmapCache: HashMap<Int, Bitmap> = HashMap()
    /**
     * Last isDark() value seen; it starts false, so the first check under a dark theme clears the
     * cache.
     */
    var themeFlag = false

    fun clearCacheOnThemeChange() {
        if (themeFlag != ThemeState.isDark()) {
            themeFlag = ThemeState.isDark()
            bitmapCache.clear()
        }
    }

    fun createBitmapWithCenteredText(
            context: Context,
            @DrawableRes
            bitmapRes: Int, text: String, textSizeDP: Float, @ColorInt textColor: Int, @FontRes fontRes: Int, yOffsetDP: Float = 0.0f, xOffsetDP: Float = 0.0f
    ): Bitmap {
        canvasLock.writeLock().withLock {

            val res = context.resources
            val scale = res.displayMetrics.density

            // Cached sources are only read from, never drawn into; every builder returns a new
            // bitmap.
            val bitmapCopied = bitmapCache[bitmapRes] ?: run {
                val retVal = BitmapFactory.decodeResource(res, bitmapRes)
                bitmapCache[bitmapRes] = retVal
                retVal
            }

            val bitmap: Bitmap = Bitmap.createBitmap(
                    bitmapCopied.width, bitmapCopied.height, Bitmap.Config.ARGB_8888)
            // Retargets the shared canvas; the CLEAR pass leaves the new bitmap fully transparent
            // before the source is copied at the origin.
            canvas.setBitmap(bitmap)

            //clear the canvas
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            canvas.drawBitmap(bitmapCopied, 0f, 0f, null)

            val typeface = ResourcesCompat.getFont(context, fontRes)
            //take care of text font
            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            textPaint.color = textColor
            // Text size is rounded to whole pixels: 12 dp at density 2.75 gives 33 px.
            textPaint.textSize = (textSizeDP * scale).roundToInt().toFloat()
            textPaint.typeface = Typeface.create(typeface, Typeface.NORMAL)
            val bounds = Rect()
            textPaint.getTextBounds(text, 0, text.length, bounds)
            // Centres the text's ink bounds: a 100x120 bitmap with 30x20 bounds gives x = 35 and
            // baseline y = 70, before the scaled dp offsets are added.
            val x = bitmap.width * 0.5f - (bounds.width() * 0.5f)
            val y = bitmap.height * 0.5f + bounds.height() * 0.5f + yOffsetDP * scale
            canvas.drawText(text, x + xOffsetDP * scale, y, textPaint)
            return bitmap
        }
    }


    fun createWatchlistPinBitmap(
            context: Context,
            @DrawableRes
            bitmapRes: Int, text: String, textSizeDP: Float, @ColorInt textColor: Int, @FontRes fontRes: Int, yOffsetDP: Float = 0.0f, xOffsetDP: Float = 0.0f
    ): Bitmap {

        canvasLock.writeLock().withLock {

            // Both paddings are whole pixels because they are added to the integer bitmap size.
            val topPadding = DisplayUtils.dpToPx(8f, context)
            val widePadding = DisplayUtils.dpToPx(10f, context)

            val res = context.resources
            val scale = res.displayMetrics.density

            val bitmapCopied = bitmapCache[bitmapRes] ?: run {
                val retVal = BitmapFactory.decodeResource(res, bitmapRes)
                bitmapCache[bitmapRes] = retVal
                retVal
            }

            val bitmap: Bitmap = Bitmap.createBitmap(
                    bitmapCopied.width + widePadding, bitmapCopied.height + topPadding, Bitmap.Config.ARGB_8888)
            canvas.setBitmap(bitmap)

            //clear the canvas
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            // The source sits horizontally centred in the wider bitmap and is pushed down by
            // topPadding, leaving room across the top for the tag.
            canvas.drawBitmap(bitmapCopied, widePadding / 2f, topPadding.toFloat(), null)

            //add watchlist pin tag
            val heartBitmap = BitmapFactory.decodeResource(res, R.drawable.ic_watchlist_pin_tag)
            // The tag is decoded on every call, not cached, and drawn flush with the top at 55% of
            // the padded width.
            canvas.drawBitmap(heartBitmap, bitmap.width * 0.55f, 0f, null)

            val typeface = ResourcesCompat.getFont(context, fontRes)
            //take care of text font
            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            textPaint.color = textColor
            textPaint.textSize = (textSizeDP * scale).roundToInt().toFloat()
            textPaint.typeface = Typeface.create(typeface, Typeface.NORMAL)
            val bounds = Rect()
            textPaint.getTextBounds(text, 0, text.length, bounds)
            val x = bitmap.width * 0.5f - (bounds.width() * 0.5f)
            // Centring over the padded bitmap lands on the source's centre. With paddings of 16 px
            // on top and 20 px wide, half the height gains 8 and topPadding / 2 (integer division)
            // adds 8, matching topPadding + height / 2. Half the width gains 10, matching the
            // widePadding / 2 offset.
            val y = bitmap.height * 0.5f + bounds.height() * 0.5f + yOffsetDP * scale + topPadding / 2
            canvas.drawText(text, x + xOffsetDP * scale, y, textPaint)
            return bitmap
        }
    }


    /**
     * Draws the unit count centred on the source and the word "Units" below it, in a second font
     * at the same size.
     */
    fun createBitmapForBuilding(context: Context, @DrawableRes bitmapRes: Int, buildingUnits: Int,
                                fontSizeDP: Float, @ColorInt textColor: Int, @FontRes fontUnitsRes: Int, @FontRes fontRes: Int, yOffsetDP: Float = 0.0f): Bitmap {
        canvasLock.writeLock().withLock {

            val res = context.resources
            val scale = res.displayMetrics.density

            val bitmapCopied = bitmapCache[bitmapRes] ?: run {
                val retVal = BitmapFactory.decodeResource(res, bitmapRes)
                bitmapCache[bitmapRes] = retVal
                retVal
            }

            val bitmap: Bitmap = Bitmap.createBitmap(
                    bitmapCopied.width, bitmapCopied.height, Bitmap.Config.ARGB_8888)
            canvas.setBitmap(bitmap)

            //clear the canvas
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            canvas.drawBitmap(bitmapCopied, 0f, 0f, null)


            val typefaceNumbers = ResourcesCompat.getFont(context, fontRes)
            //take care of units number font
            val textPaintNumbers = TextPaint(Paint.ANTI_ALIAS_FLAG)
            textPaintNumbers.color = textColor
            textPaintNumbers.textSize = (fontSizeDP * scale).roundToInt().toFloat()
            textPaintNumbers.typeface = Typeface.create(typefaceNumbers, Typeface.NORMAL)

            val boundsNumber = Rect()
            val units = buildingUnits.toString()
            textPaintNumbers.getTextBounds(units, 0, units.length, boundsNumber)
            val xNumber = bitmap.width * 0.5f - (boundsNumber.width() * 0.5f)
            val yNumber = bitmap.height * 0.5f + boundsNumber.height() * 0.5f + yOffsetDP * scale
            canvas.drawText(units, xNumber, yNumber, textPaintNumbers)


            val typefaceText = ResourcesCompat.getFont(context, fontUnitsRes)
            //take care of units label font
            val textPaintText = TextPaint(Paint.ANTI_ALIAS_FLAG)
            textPaintText.color = textColor
            textPaintText.textSize = (fontSizeDP * scale).roundToInt().toFloat()
            textPaintText.typeface = Typeface.create(typefaceText, Typeface.NORMAL)

            val boundsText = Rect()
            val units2 = "Units"
            textPaintText.getTextBounds(units2, 0, units2.length, boundsText)
            val xText = bitmap.width * 0.5f - (boundsText.width() * 0.5f)
            // The label's baseline sits one number-height plus 2 dp below the number's: a 20 px
            // number at density 2 puts it 24 px lower.
            val yText = yNumber + boundsNumber.height() + (2 * scale)
            canvas.drawText(units2, xText, yText, textPaintText)

            return bitmap
        }
    }

    /**
     * Combines the padded watchlist layout and tag with the building's count and "Units" label.
     */
    fun createWatchlistBitmapForBuilding(context: Context, @DrawableRes bitmapRes: Int, buildingUnits: Int,
                                fontSizeDP: Float, @ColorInt textColor: Int, @FontRes fontUnitsRes: Int, @FontRes fontRes: Int, yOffsetDP: Float = 0.0f): Bitmap {
        canvasLock.writeLock().withLock {

            val topPadding = DisplayUtils.dpToPx(8f, context)
            val widePadding = DisplayUtils.dpToPx(10f, context)

            val res = context.resources
            val scale = res.displayMetrics.density

            val bitmapCopied = bitmapCache[bitmapRes] ?: run {
                val retVal = BitmapFactory.decodeResource(res, bitmapRes)
                bitmapCache[bitmapRes] = retVal
                retVal
            }


            val bitmap: Bitmap = Bitmap.createBitmap(
                    bitmapCopied.width + widePadding, bitmapCopied.height + topPadding, Bitmap.Config.ARGB_8888)
            canvas.setBitmap(bitmap)

            //clear the canvas
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            canvas.drawBitmap(bitmapCopied, widePadding / 2f, topPadding.toFloat(), null)

            //add watchlist pin tag
            val heartBitmap = BitmapFactory.decodeResource(res, R.drawable.ic_watchlist_pin_tag)
            canvas.drawBitmap(heartBitmap, bitmap.width * 0.55f, 0f, null)

            val typefaceNumbers = ResourcesCompat.getFont(context, fontRes)
            //take care of units number font
            val textPaintNumbers = TextPaint(Paint.ANTI_ALIAS_FLAG)
            textPaintNumbers.color = textColor
            textPaintNumbers.textSize = (fontSizeDP * scale).roundToInt().toFloat()
            textPaintNumbers.typeface = Typeface.create(typefaceNumbers, Typeface.NORMAL)

            val boundsNumber = Rect()
            val units = buildingUnits.toString()
            textPaintNumbers.getTextBounds(units, 0, units.length, boundsNumber)
            // The text is centred on the source's own width and then shifted by half the padding,
            // which places it over the offset source.
            val xNumber = bitmapCopied.width * 0.5f - (boundsNumber.width() * 0.5f) + widePadding / 2
            // The full topPadding is added because this height is the source's, not the padded
            // bitmap's.
            val yNumber = bitmapCopied.height * 0.5f + boundsNumber.height() * 0.5f + yOffsetDP * scale + topPadding
            canvas.drawText(units, xNumber, yNumber, textPaintNumbers)


            val typefaceText = ResourcesCompat.getFont(context, fontUnitsRes)
            //take care of units label font
            val textPaintText = TextPaint(Paint.ANTI_ALIAS_FLAG)
            textPaintText.color = textColor
            textPaintText.textSize = (fontSizeDP * scale).roundToInt().toFloat()
            textPaintText.typeface = Typeface.create(typefaceText, Typeface.NORMAL)

            val boundsText = Rect()
            val units2 = "Units"
            textPaintText.getTextBounds(units2, 0, units2.length, boundsText)
            val xText = bitmapCopied.width * 0.5f - (boundsText.width() * 0.5f) + widePadding / 2
            val yText = yNumber + boundsNumber.height() + (2 * scale)
            canvas.drawText(units2, xText, yText, textPaintText)

            return bitmap
        }
    }


}
