/*
 * Defines the AvmFactor model types that are read from GraphQL JSON and passed between Android
 * components as Parcelables. Jackson reads each AvmFactor through the nested Deserializer. It
 * parses the JSON object into a tree, extracts the fields all types share, and picks a concrete
 * class by matching "__typename" against the companion constants. Each concrete class writes its
 * fields to a Parcel in a fixed order, and its CREATOR reads them back in the same order; nullable
 * numbers and booleans are preceded by an int presence flag. Basement and Pool carry a Boolean
 * thisProperty and a Float areaPercent, while the other six carry Int thisProperty and Int
 * areaMedian.
 */
package com.veldavan.dal.network.services.propertyService.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

import java.io.IOException

/**
 * Any value deserialized as the AvmFactor type goes through Deserializer, which returns one of the
 * eight nested classes, or null when "__typename" is missing or unknown.
 */
@JsonDeserialize(using = AvmFactor.Deserializer::class)
@Keep
interface AvmFactor : QLModel, Parcelable {
  /**
   * Holds the GraphQL "__typename" string. Deserializer matches it against the companion
   * constants, and each CREATOR reads it back with a non-null assertion.
   */
  val typeName: String

  /**
   * Nullable. Deserializer converts it with asInt, so a fractional JSON number arrives truncated,
   * e.g. 4.7 becomes 4.
   */
  val value: Int?

  val displayName: String?

  val comparisonDescription: String?

  @Keep
  class BasementAvmFactor(
      @JsonProperty("__typename") @QLProperty(name = "__typename")
      override val typeName: String,

      @QLProperty
      override val comparisonDescription: String?,

      @QLProperty
      override val displayName: String?,

      @QLProperty
      override val value: Int?,

      @JsonProperty
      @QLProperty
      val thisProperty: Boolean?,

      @JsonProperty
      @QLProperty
      val areaPercent: Float?
  ) : AvmFactor {

    // No file descriptors are written to the parcel, so no content flags are reported.
    override fun describeContents(): Int {
      return 0
    }

    // The write order must match createFromParcel exactly: three strings, then three flagged
    // values. Reordering either side shifts every later read and pairs values with the wrong
    // fields.
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(typeName)
      dest.writeString(comparisonDescription)
      dest.writeString(displayName)

      // Nullable values are written as a presence flag followed by the value
      value?.apply {
        // apply returns its non-null receiver, so the elvis branch writing a lone 0 only runs when
        // the field is null.
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)

      // The Boolean is stored as an int after the presence flag. A present false writes 1 then 0
      // and reads back as false, while null writes a single 0 and reads back as null.
      thisProperty?.apply {
        dest.writeInt(1)
        dest.writeInt(if (this) 1 else 0)
      } ?: dest.writeInt(0)

      // The presence flag is an int but the payload is a float, so the reader must switch to
      // readFloat for the second slot.
      areaPercent?.apply {
        dest.writeInt(1)
        dest.writeFloat(this)
      } ?: dest.writeInt(0)
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Android
    // Parcelable machinery looks up when unparcelling this class.
    companion object CREATOR : Parcelable.Creator<BasementAvmFactor> {
      override fun createFromParcel(parcel: Parcel): BasementAvmFactor {
        // Each conditional reads its flag first and reads a payload only when the flag is
        // non-zero, so a null field consumes one int and a present one consumes two. The first
        // readString is asserted non-null, which holds because typeName is written from a non-null
        // property.
        return BasementAvmFactor(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readFloat() else null
        )
      }

      /**
       * Returns an array of nulls for the framework to fill with unparcelled instances.
       */
      override fun newArray(size: Int): Array<BasementAvmFactor?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Bedrooms, Location, Age, Bathrooms, LotSize and LivingArea all share this layout of three
   * nullable Int fields. Their parcel code is duplicated, so a change to one layout has to be
   * repeated in the others.
   */
  @Keep
  class BedroomsAvmFactor(
      @JsonProperty("__typename") @QLProperty(name = "__typename")
      override val typeName: String,

      @QLProperty
      override val comparisonDescription: String?,

      @QLProperty
      override val displayName: String?,

      @QLProperty
      override val value: Int?,

      @JsonProperty
      @QLProperty
      val thisProperty: Int?,

      @JsonProperty
      @QLProperty
      val areaMedian: Int?
  ) : AvmFactor {

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Example: value=3, thisProperty=null, areaMedian=2 writes the strings followed by the ints 1,
     * 3, 0, 1, 2.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(typeName)
      dest.writeString(comparisonDescription)
      dest.writeString(displayName)
      value?.apply {
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)
      thisProperty?.apply {
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)
      areaMedian?.apply {
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<BedroomsAvmFactor> {
      override fun createFromParcel(parcel: Parcel): BedroomsAvmFactor {
        // Reading the ints 1, 3, 0, 1, 2 rebuilds value=3, thisProperty=null and areaMedian=2,
        // because the 0 flag makes the middle conditional skip its payload read.
        return BedroomsAvmFactor(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null
        )
      }

      override fun newArray(size: Int): Array<BedroomsAvmFactor?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * The parcel layout matches BedroomsAvmFactor: three strings, then value, thisProperty and
   * areaMedian, each written as a flag plus an int.
   */
  @Keep
  class LocationAvmFactor(
      @JsonProperty("__typename") @QLProperty(name = "__typename")
      override val typeName: String,

      @QLProperty
      override val comparisonDescription: String?,

      @QLProperty
      override val displayName: String?,

      @QLProperty
      override val value: Int?,

      @JsonProperty
      @QLProperty
      val thisProperty: Int?,

      @JsonProperty
      @QLProperty
      val areaMedian: Int?
  ) : AvmFactor {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(typeName)
      dest.writeString(comparisonDescription)
      dest.writeString(displayName)
      value?.apply {
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)
      thisProperty?.apply {
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)
      areaMedian?.apply {
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<LocationAvmFactor> {
      override fun createFromParcel(parcel: Parcel): LocationAvmFactor {
        return LocationAvmFactor(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null
        )
      }

      override fun newArray(size: Int): Array<LocationAvmFactor?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * The parcel layout matches BedroomsAvmFactor. In Deserializer, thisProperty is read with asInt
   * for this type.
   */
  @Keep
  class AgeAvmFactor(
      @JsonProperty("__typename") @QLProperty(name = "__typename")
      override val typeName: String,

      @QLProperty
      override val comparisonDescription: String?,

      @QLProperty
      override val displayName: String?,

      @QLProperty
      override val value: Int?,

      @JsonProperty
      @QLProperty
      val thisProperty: Int?,

      @JsonProperty
      @QLProperty
      val areaMedian: Int?
  ) : AvmFactor {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(typeName)
      dest.writeString(comparisonDescription)
      dest.writeString(displayName)
      value?.apply {
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)
      thisProperty?.apply {
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)
      areaMedian?.apply {
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<AgeAvmFactor> {
      override fun createFromParcel(parcel: Parcel): AgeAvmFactor {
        return AgeAvmFactor(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null
        )
      }

      override fun newArray(size: Int): Array<AgeAvmFactor?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * The parcel layout matches BedroomsAvmFactor; only the class name and its "__typename" constant
   * differ.
   */
  @Keep
  class BathroomsAvmFactor(
      @JsonProperty("__typename") @QLProperty(name = "__typename")
      override val typeName: String,

      @QLProperty
      override val comparisonDescription: String?,

      @QLProperty
      override val displayName: String?,

      @QLProperty
      override val value: Int?,

      @JsonProperty
      @QLProperty
      val thisProperty: Int?,

      @JsonProperty
      @QLProperty
      val areaMedian: Int?
  ) : AvmFactor {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(typeName)
      dest.writeString(comparisonDescription)
      dest.writeString(displayName)
      value?.apply {
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)
      thisProperty?.apply {
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)
      areaMedian?.apply {
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<BathroomsAvmFactor> {
      override fun createFromParcel(parcel: Parcel): BathroomsAvmFactor {
        return BathroomsAvmFactor(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null
        )
      }

      override fun newArray(size: Int): Array<BathroomsAvmFactor?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * The parcel layout matches BedroomsAvmFactor; only the class name and its "__typename" constant
   * differ.
   */
  @Keep
  class LotSizeAvmFactor(
      @JsonProperty("__typename") @QLProperty(name = "__typename")
      override val typeName: String,

      @QLProperty
      override val comparisonDescription: String?,

      @QLProperty
      override val displayName: String?,

      @QLProperty
      override val value: Int?,

      @JsonProperty
      @QLProperty
      val thisProperty: Int?,

      @JsonProperty
      @QLProperty
      val areaMedian: Int?
  ) : AvmFactor {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(typeName)
      dest.writeString(comparisonDescription)
      dest.writeString(displayName)
      value?.apply {
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)
      thisProperty?.apply {
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)
      areaMedian?.apply {
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<LotSizeAvmFactor> {
      override fun createFromParcel(parcel: Parcel): LotSizeAvmFactor {
        return LotSizeAvmFactor(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null
        )
      }

      override fun newArray(size: Int): Array<LotSizeAvmFactor?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Shares the Boolean thisProperty and Float areaPercent layout of BasementAvmFactor, so the two
   * parcel routines must stay in step.
   */
  @Keep
  class PoolAvmFactor(
      @JsonProperty("__typename") @QLProperty(name = "__typename")
      override val typeName: String,

      @QLProperty
      override val comparisonDescription: String?,

      @QLProperty
      override val displayName: String?,

      @QLProperty
      override val value: Int?,

      @JsonProperty
      @QLProperty
      val thisProperty: Boolean?,

      @JsonProperty
      @QLProperty
      val areaPercent: Float?
  ) : AvmFactor {

    override fun describeContents(): Int {
      return 0
    }

    /**
     * After the strings this writes a flagged int for value, a flagged 1/0 int for thisProperty
     * and a flagged float for areaPercent. For example, true with 0.25 writes 1, 1, 1, 0.25 after
     * the value slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(typeName)
      dest.writeString(comparisonDescription)
      dest.writeString(displayName)

      value?.apply {
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)

      thisProperty?.apply {
        dest.writeInt(1)
        dest.writeInt(if (this) 1 else 0)
      } ?: dest.writeInt(0)

      areaPercent?.apply {
        dest.writeInt(1)
        dest.writeFloat(this)
      } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<PoolAvmFactor> {
      override fun createFromParcel(parcel: Parcel): PoolAvmFactor {
        // The second conditional turns the stored int back into a Boolean with != 0, mirroring the
        // 1/0 encoding used in writeToParcel.
        return PoolAvmFactor(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readFloat() else null
        )
      }

      override fun newArray(size: Int): Array<PoolAvmFactor?> {
        return arrayOfNulls(size)
      }
    }
  }

  @Keep
  class LivingAreaAvmFactor(
      @JsonProperty("__typename") @QLProperty(name = "__typename")
      override val typeName: String,

      @QLProperty
      override val comparisonDescription: String?,

      @QLProperty
      override val displayName: String?,

      @QLProperty
      override val value: Int?,

      @JsonProperty
      @QLProperty
      val thisProperty: Int?,

      @JsonProperty
      @QLProperty
      val areaMedian: Int?
  ) : AvmFactor {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(typeName)
      dest.writeString(comparisonDescription)
      dest.writeString(displayName)
      value?.apply {
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)
      thisProperty?.apply {
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)
      areaMedian?.apply {
        dest.writeInt(1)
        dest.writeInt(this)
      } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<LivingAreaAvmFactor> {
      override fun createFromParcel(parcel: Parcel): LivingAreaAvmFactor {
        return LivingAreaAvmFactor(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null
        )
      }

      override fun newArray(size: Int): Array<LivingAreaAvmFactor?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Jackson creates this deserializer from the annotation using the no-argument constructor, which
   * passes a null value class to StdDeserializer.
   */
  @Keep
  class Deserializer : StdDeserializer<AvmFactor> {
    constructor() : this(null)
    constructor(vc: Class<*>?) : super(vc)

    // Picks the concrete factor class from the GraphQL "__typename" field
    @Throws(IOException::class)
    override fun deserialize(parser: JsonParser, context: DeserializationContext): AvmFactor? {
      // Reads the entire JSON object for this value as a tree. If the parser has no codec, node
      // stays null, every field below is null, and the method returns null.
      val node = parser.codec?.readTree<JsonNode>(parser)

      // A missing "__typename" leaves typeName null, and the let below then yields null instead of
      // throwing.
      val typeName = node?.get("__typename")?.asText()

      // takeUnless drops JSON null nodes. Without it, Jackson's asText on a null node would give
      // the text "null" instead of a Kotlin null.
      val description = node?.get("comparisonDescription")?.takeUnless { it.isNull }?.asText()

      val displayName = node?.get("displayName")?.takeUnless { it.isNull }?.asText()

      // The null-node check matters here too, because asInt on a JSON null returns 0, which would
      // be indistinguishable from a real zero.
      val value = node?.get("value")?.takeUnless { it.isNull }?.asInt()

      // Both areaMedian and areaPercent are read for every type, but each class uses only one of
      // them, chosen by its branch below.
      val areaMedian = node?.get("areaMedian")?.takeUnless { it.isNull }?.asInt()

      // The value is read as a double and narrowed to Float, so it can lose precision compared
      // with the JSON text.
      val areaPercent = node?.get("areaPercent")?.takeUnless { it.isNull }?.asDouble()?.toFloat()

      // Any "__typename" that matches no constant falls to the else branch and yields null.
      // Callers get null for unrecognised factor types.
      return typeName?.let { type ->
        when (type) {
          // thisProperty is read inside each branch because its JSON type differs by factor: asInt
          // for the six Int-based types and asBoolean for Basement and Pool.
          AGE_AVM_FACTOR -> {
            AgeAvmFactor(type,
                description,
                displayName,
                value,
                node?.get("thisProperty")?.takeUnless { it.isNull }?.asInt(),
                areaMedian
            )
          }
          // Reads thisProperty as a boolean and pairs it with areaPercent, matching the
          // constructor's Boolean and Float parameters.
          BASEMENT_AVM_FACTOR -> {
            BasementAvmFactor(type,
                description,
                displayName,
                value,
                node?.get("thisProperty")?.takeUnless { it.isNull }?.asBoolean(),
                areaPercent
            )
          }
          BATHROOMS_AVM_FACTOR -> {
            BathroomsAvmFactor(type,
                description,
                displayName,
                value,
                node?.get("thisProperty")?.takeUnless { it.isNull }?.asInt(),
                areaMedian
            )
          }
          BEDROOMS_AVM_FACTOR -> {
            BedroomsAvmFactor(type,
                description,
                displayName,
                value,
                node?.get("thisProperty")?.takeUnless { it.isNull }?.asInt(),
                areaMedian
            )
          }
          LOT_SIZE_AVM_FACTOR -> {
            LotSizeAvmFactor(type,
                description,
                displayName,
                value,
                node?.get("thisProperty")?.takeUnless { it.isNull }?.asInt(),
                areaMedian
            )
          }
          LIVING_AREA_AVM_FACTOR -> {
            LivingAreaAvmFactor(type,
                description,
                displayName,
                value,
                node?.get("thisProperty")?.takeUnless { it.isNull }?.asInt(),
                areaMedian
            )
          }
          // Like the Basement branch, this reads thisProperty as a boolean and passes areaPercent
          // rather than areaMedian.
          POOL_AVM_FACTOR -> {
            PoolAvmFactor(type,
                description,
                displayName,
                value,
                node?.get("thisProperty")?.takeUnless { it.isNull }?.asBoolean(),
                areaPercent
            )
          }
          LOCATION_AVM_FACTOR -> {
            LocationAvmFactor(type,
                description,
                displayName,
                value,
                node?.get("thisProperty")?.takeUnless { it.isNull }?.asInt(),
                areaMedian
            )
          }
          else -> null
        }
      }
    }
  }

  /**
   * These strings are compared for exact equality with "__typename" in Deserializer. Each one
   * equals the simple name of its nested class, so renaming a class without changing its constant
   * breaks nothing, but changing a constant does.
   */
  companion object {
    const val BASEMENT_AVM_FACTOR = "BasementAvmFactor"
    const val BEDROOMS_AVM_FACTOR = "BedroomsAvmFactor"
    const val LOCATION_AVM_FACTOR = "LocationAvmFactor"
    const val AGE_AVM_FACTOR = "AgeAvmFactor"
    const val BATHROOMS_AVM_FACTOR = "BathroomsAvmFactor"
    const val LOT_SIZE_AVM_FACTOR = "LotSizeAvmFactor"
    const val POOL_AVM_FACTOR = "PoolAvmFactor"
    const val LIVING_AREA_AVM_FACTOR = "LivingAreaAvmFactor"
  }
}
