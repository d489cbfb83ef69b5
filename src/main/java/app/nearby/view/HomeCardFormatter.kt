/*
 * Turns a nearby-sale search result and its image list into the text and image settings shown on a
 * home card. Each function accepts null input and falls back to a fixed text or a placeholder
 * image, so a card can be drawn before its data arrives.
 */
package app.nearby.view

import android.content.res.Resources
import app.crop.WhiteCropTransformation
import app.image.glide.DisplayUtils
import app.image.glide.ResourcesProvider
import app.ui.imagemeta.ImageMetaData
import app.ui.util.ImageSize
import app.util.formatCurrency
import app.property.lookup.PropertyImageData
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.veldavan.R
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.text.SimpleDateFormat
import java.util.Locale

object HomeCardFormatter : KoinComponent {
  private val resources by inject<Resources>()

  /**
   * Returns a sentence naming the most recent sale's address in the format - <streetAddress> <unit>.
   * If there is no streetAddress, a newline is returned instead.
   */
  fun addressText(searchDetail: QLSpatialSearchDetail?): String {
    // Appends the unit only when it is non-empty, so street "12 Oak St" with unit "4B" gives
    // "...was 12 Oak St 4B.", and an empty unit adds nothing.
    fun build(address: String): String {
      var suffix = ""

      searchDetail?.address?.apply {
        if (!unit.isNullOrEmpty()) suffix += " $unit"
      }

      return "The most recent sale in your ZIP code was $address$suffix."
    }

    // A null detail, address or street address skips build and yields the newline.
    return searchDetail?.address?.streetAddress?.let(::build) ?: "\n"
  }


  /**
   * Returns the price label: the sale date, "Sold", "Listed for" or "ComeHome Value".
   */
  fun priceLabel(searchDetail: QLSpatialSearchDetail?) =
      searchDetail?.summary?.saleDate?.let { "Sold on ${SimpleDateFormat("M/d/yy", Locale.US).format(it)}" }
          ?: if (searchDetail?.summary?.salePrice != null) "Sold"
          else if (searchDetail?.summary?.listPrice != null) "Listed for" else "ComeHome Value"

  /**
   * Picks the first non-null of sale price, list price and estimated mean value, and falls back to
   * "Unavailable"; a null searchDetail returns null rather than that text.
   */
  fun priceText(searchDetail: QLSpatialSearchDetail?) = searchDetail?.let {
    it.summary?.salePrice?.formatCurrency()
        ?: it.summary?.listPrice?.formatCurrency()
        ?: it.summary?.avm?.priceMean?.formatCurrency()
        ?: "Unavailable"
  }

  /**
   * Uses only the first image; a null or empty list gives the placeholder drawable with no URL.
   */
  fun photoFor(images: List<PropertyImageData>?): ImageMetaData = images?.firstOrNull()?.let { image ->
    val width = DisplayUtils.getScreenWidth() / 2
    // The ratio is divided as floats before multiplying so it is not truncated; a width of 540
    // with an aspect of 3 over 4 gives a height of 405.
    val height =
      width * (ResourcesProvider.resources.getInteger(R.integer.nearby_homes_image_aspect_height).toFloat() / ResourcesProvider.resources.getInteger(
          R.integer.nearby_homes_image_aspect_width))

    ImageMetaData(
        url = image.imageUrl,
        transformation = WhiteCropTransformation,
        imageSize = ImageSize(height.toInt(), width),
        cornerRadius = DisplayUtils.dpToPx(12f, resources)
    )
  } ?: ImageMetaData(url = null, defaultResourceId = R.drawable.no_photos_rectangle)
}
