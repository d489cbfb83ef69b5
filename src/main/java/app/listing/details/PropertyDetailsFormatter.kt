package app.listing.details

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.resources.style.geo.CoordinateBoundsFiller
import app.theme.ThemeState
import androidx.core.content.ContextCompat
import app.util.formatCurrency
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.android.gms.maps.model.LatLngBounds
import com.veldavan.dal.network.services.propertyService.enums.ListingStatus
import com.veldavan.dal.network.services.propertyService.models.Address
import com.veldavan.dal.network.services.propertyService.models.LivingSpace
import com.veldavan.dal.network.services.propertyService.models.Parcel
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchPropertySummary
import com.veldavan.veldavan.R
import com.veldavan.veldavan.propertyDetails.common.GeneralDetailsAdapter.GeneralDetailItem
import unnamed.PropertyDetailItems
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Helper object for formatting property data for display.
 */
object PropertyDetailsFormatter : KoinComponent {

  private val context: Context by inject()

  /**
   * Format property details.
   *
   * @receiver living space details from a property and parcel
   * @param date the listing date, used to show the days on market
   */
  fun LivingSpace?.getDetailsText(date: Date? = null): SpannableString {
    // A null receiver gives an empty string with no placeholders or separators.
    if (this == null) return SpannableString("")
    return getDetailsText(
      bedrooms = bedrooms?.count,
      baths = bathrooms?.summaryCount,
      livingAreaInSquareFeet = livingArea,
      pendingListingStatus = date
    )
  }

  /**
   * Extracts a [QLSpatialSearchPropertySummary] into a SpannableString
   *
   * @param summary the generated Summary
   * @param additionalDetails where any other bits that should be included are appended to the end of the string
   */
  fun getDetailsText(
    summary: QLSpatialSearchPropertySummary?,
    additionalDetails: List<String> = emptyList()
  ): SpannableString {
    if (summary == null) return SpannableString("")
    return getDetailsText(
      bedrooms = summary.beds,
      baths = summary.baths?.summaryCount,
      livingAreaInSquareFeet = summary.sqft?.toInt(),
      pendingListingStatus = if (summary.isOnMarket) summary.listDate else null,
      additionalDetails = additionalDetails
    )
  }


  /**
   * Formats and builds a string showing the property details for a property.
   *
   * @param bedrooms the number of bedrooms
   * @param baths the number of bathrooms
   * @param livingAreaInSquareFeet the area in square feet the property contains
   * @param pendingListingStatus the listing date, used to show the days on market
   * @param additionalDetails where any other bits that should be included are appended to the end of the string
   */
  fun getDetailsText(
    bedrooms: Int?,
    baths: Float?,
    livingAreaInSquareFeet: Int?,
    pendingListingStatus: Date? = null,
    additionalDetails: List<String> = emptyList()
  ): SpannableString {

    val bedroomsText = bedrooms?.let { "$it beds" } ?: "- beds"
    // Float text keeps its decimal, so 2f shows as "2.0 baths" and 2.5f as "2.5 baths".
    val bathsText = baths?.let { "$it baths" } ?: "- baths"
    val livingSpaceText = livingAreaInSquareFeet?.let {
      "${NumberFormat.getInstance(Locale.US).format(it)} sq. ft."
    } ?: "- sq. ft."
    val pendingListingdaysText = pendingListingStatus?.let {
      val now = Calendar.getInstance()
      val delta = now.timeInMillis - pendingListingStatus.time
      // toDays truncates toward zero, so a listing 36 hours old shows "1 days on market", and a
      // listing date in the future gives zero or a negative count.
      val daysBetween = TimeUnit.MILLISECONDS.toDays(delta)
      "$daysBetween days on market" as String
    }

    // Stack the individual chunks of data together in the order they should appear
    val details = mutableListOf<String>()
    details.apply {
      add(bedroomsText)
      add(bathsText)
      add(livingSpaceText)
      if (pendingListingdaysText != null) add(pendingListingdaysText)
      addAll(additionalDetails)
    }
    val spacesList = details.map(String::length)
    val detail = details.joinToString(" | ")


    // Color each " | " separator with the divider color
    val spannableString = SpannableString(detail)
    val color = if (!ThemeState.isDark()) {
      context.getColor(R.color.home_divider_color)
    } else {
      context.getColor(R.color.home_divider_color_dark)
    }
    var currPos = 0
    // There is one separator fewer than chunks. The list always holds at least the three fixed
    // chunks, so the count is never below two.
    repeat(spacesList.size - 1) {
      val span = ForegroundColorSpan(color)
      // Each separator " | " is three characters and starts right after its chunk. For "3 beds |
      // 2.0 baths" the first chunk has length 6, so the span covers 6 to 9, and currPos moves on
      // to 9.
      spannableString.setSpan(span, currPos + spacesList[it], currPos + spacesList[it] + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      currPos += (spacesList[it] + 3)
    }

    return spannableString
  }

  /**
   * The property's detail rows: its general details (size, rooms), its structure, then its HOA and tax.
   */
  fun getDetailItems(property: Property): List<GeneralDetailItem> =
    (0..2).flatMap { PropertyDetailItems(it, property).invoke() }

  /**
   * Generate a Polygon Overlay to place on the Map
   *
   * @param property the API Property object
   * @param googleMap the map that will hold the overlay
   *
   * @return the overlay if the property has parcel geometry, otherwise `null`.
   */
  fun createParcelOverlay(property: Property, googleMap: GoogleMap): GeoJsonLayer? {

    val polyMap = property.parcel?.let parcel@{ parcel: Parcel ->
      return@parcel parcel.geometry?.let {source ->
        val coords = JSONObject(source.toMap()).getJSONArray("coordinates")
        // The bounds come from every point in the parcel's "coordinates" array. build() needs at
        // least one included point.
        val builder = LatLngBounds.Builder()
        val filler = CoordinateBoundsFiller(builder)
        filler.fill(coords)
        builder.build().run {
          // The order is west, south, east, north, as the GeoJSON bbox member expects.
          val bbox = listOf(
            southwest.longitude,
            southwest.latitude,
            northeast.longitude,
            northeast.latitude
          )

          val polygonGeoJson = JSONObject(mapOf(
            "type" to "Feature",
            "geometry" to source
          ))

          JSONObject(mapOf(
            "type" to "FeatureCollection",
            "bbox" to bbox,
            "features" to listOf(polygonGeoJson),
            "properties" to mapOf<String, Any>()
          ))
        }
      }
    }


    // The final object we need is an uber complex GeoJSON Feature Collection of a Feature with our
    // specified Geometry

    return polyMap?.let {
      // The layer is only built and styled here, so the caller has to add it to the map before it
      // shows.
      GeoJsonLayer(googleMap, it).apply {
        defaultPolygonStyle.run {
          fillColor = ContextCompat.getColor(context, R.color.parcel_fill)
          strokeColor = context.getColor(R.color.parcel_outline)
          strokeWidth = 2f
        }
      }
    }
  }


  /**
   * Formats the street address, followed by the unit when both are present.
   */
  fun formatStreetAddress(address: Address): String {
    return buildString {
      with(address) {
        append(streetAddress ?: "")
        // A unit is dropped when there is no street address.
        if (streetAddress != null && unit != null) append(", $unit")
      }
    }
  }

  /**
   * Formats and concatenates address fields into a single string.
   */
  fun formatCityStateZip(address: Address): String? {
    val city = address.city
    val state = address.state
    val zip = address.zipcode

    // Fields are kept only from the city onward. A zip without a state is dropped, and a missing
    // city gives null.
    return when {
      city != null && state != null && zip != null -> "$city, $state $zip"
      city != null && state != null -> "$city, $state"
      city != null -> city
      else -> null
    }
  }

  /**
   * Whether the date lies within the last six months.
   */
  fun isRecentlySold(date: Date?): Boolean {
    return if (date != null) {
      // Moving back six months clamps a day past the end of the target month to its last day.
      val sixMonthsAgo = Calendar.getInstance().run {
        apply { add(Calendar.MONTH, -6) }.time
      }
      // The comparison is strict, so a date exactly six months back does not count.
      date.after(sixMonthsAgo)
    } else {
      false
    }
  }

  fun buildStatusLine(
    listingStatus: ListingStatus?,
    listPrice: Int?
  ): String {
    var status = ""
    // A null status gives an empty string, with no price.
    if (listingStatus == null) return status
    var price = "Unavailable"

    // Any other status leaves the text empty, so the result starts with a space before the price.
    when (listingStatus) {
      ListingStatus.ACTIVE -> status += "For Sale"
      ListingStatus.PENDING -> status += "Pending"
      ListingStatus.CONTINGENT -> status += "Contingent"
      else -> {}
    }

    if (listPrice != null) {
      // A price that formatCurrency cannot format shows as "Unavailable".
      price = listPrice.formatCurrency() ?: "Unavailable"
    }

    status += " $price"

    return status
  }



  fun ListingStatus?.listingStatusDisplayString(date: Date?, showUnknown: Boolean = false): String {
    when (this) {
      ListingStatus.ACTIVE -> return context.resources.getString(R.string.status_on_market)
      ListingStatus.PENDING -> return context.resources.getString(R.string.status_sale_pending)
      ListingStatus.CONTINGENT -> return context.resources.getString(R.string.status_contingent)
      ListingStatus.WITHDRAWN -> return context.resources.getString(R.string.status_withdrawn)
      ListingStatus.NOT_LISTED -> return if (showUnknown) {
        context.resources.getString(R.string.status_unknown)
      } else {
        context.resources.getString(R.string.status_off_market)
      }
      else -> {}
    }

    // Any status not handled above, null included, is reported as recently sold or off market
    // based on the date.
    return if (isRecentlySold(date)) {
      context.resources.getString(R.string.status_recently_sold)
    } else {
      context.resources.getString(R.string.status_off_market)
    }
  }

  fun ListingStatus?.listingStatusSpannableString(date: Date?, showUnknown: Boolean = false): SpannableStringBuilder {
    val stringBuilder = SpannableStringBuilder()

    var statusString = SpannableString(listingStatusDisplayString(date, showUnknown))

    // Change color of Text
    val color = context.resources.getColor(R.color.come_home_title)
    statusString.setSpan(ForegroundColorSpan(color), 0, statusString.length, 0)
    stringBuilder.append(statusString)

    return stringBuilder
  }

  fun soldOrOffMarketLabel(
    recentSaleDate: Date?,
    recentSalePrice: Int?,
    listingStatus: ListingStatus?
  ): String {
    val status = if (listingStatus == ListingStatus.WITHDRAWN) "Withdrawn" else "Off Market"
    // A recent sale becomes the label only when both its date and its price are known and the
    // price formats. Otherwise the status label is used.
    if (recentSaleDate != null && recentSalePrice != null && recentSalePrice.formatCurrency() != null) {
      val formattedDate = SimpleDateFormat("MM/dd/yy", Locale.getDefault()).format(recentSaleDate)
      if (isRecentlySold(recentSaleDate)) {
        return "Sold on $formattedDate"
      }
    }

    return status
  }

}
