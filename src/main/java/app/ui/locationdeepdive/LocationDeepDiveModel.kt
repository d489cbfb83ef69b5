/*
 * Parcelable data for the location deep-dive screen. writeToParcel and CREATOR use one fixed field
 * order, with an int presence flag written before each nullable field. getAdjustmentText turns the
 * sign of an adjustment into a string resource.
 */
package app.ui.locationdeepdive

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import app.deepdive.DeepDiveModel
import com.google.android.gms.maps.model.LatLng
import com.veldavan.veldavan.R

/**
 * The superclass receives the adjustment, or 0 when it is null, while the nullable value stays
 * here for the null checks.
 */
data class LocationDeepDiveModel(
  val propertyCoordinate: LatLng?,
  override var headerText: String?,
  val locationValueAdjustment: Int?
) : DeepDiveModel(headerText, locationValueAdjustment ?: 0), Parcelable {

  val title: String?
    get() = headerText

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The reader must follow the same order: coordinate flag and LatLng, header, then adjustment
   * flag and value. For example, null coordinate, "A" and 5 write 0, "A", 1, 5.
   */
  override fun writeToParcel(parcel: Parcel, i: Int) {
    if (propertyCoordinate != null) {
      parcel.writeInt(1)
      propertyCoordinate.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }

    parcel.writeString(headerText)

    if (locationValueAdjustment != null) {
      parcel.writeInt(1)
      parcel.writeInt(locationValueAdjustment)
    } else {
      parcel.writeInt(0)
    }
  }

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<LocationDeepDiveModel> = object :
        Parcelable.Creator<LocationDeepDiveModel> {

      override fun createFromParcel(parcel: Parcel): LocationDeepDiveModel {

        // Any non-zero flag means a LatLng follows. A 0 flag means nothing is read for that field.
        val hasLatLng = parcel.readInt() != 0
        val latLng: LatLng? = if (hasLatLng) {
          LatLng.CREATOR.createFromParcel(parcel)
        } else {
          null
        }

        val headerText = parcel.readString()

        val hasLocationValueAdjustment = parcel.readInt() != 0
        val locationValueAdjustment = when {
          hasLocationValueAdjustment -> parcel.readInt()
          else -> null
        }

        return LocationDeepDiveModel(
            propertyCoordinate = latLng,
            headerText = headerText,
            locationValueAdjustment = locationValueAdjustment
        )
      }

      override fun newArray(size: Int): Array<LocationDeepDiveModel?> = arrayOfNulls(size)
    }

    /**
     * A null adjustment gives the fallback text. Zero and positive values give the "greater" text,
     * for example 0 or 7, and negative values such as -3 give the "lesser" text.
     */
    fun getAdjustmentText(
      adjustment: Int?,
      resources: Resources
    ): String {
      return when {

        adjustment == null -> resources.getString(R.string.location_deep_dive_fallback)

        adjustment >= 0 -> resources.getString(R.string.location_deep_dive_greater)
        adjustment < 0 -> resources.getString(R.string.location_deep_dive_lesser)
        else -> resources.getString(R.string.location_deep_dive_fallback)
      }
    }
  }
}
