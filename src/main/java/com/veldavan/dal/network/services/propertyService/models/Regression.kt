/*
 * Models the regression entries of a property response, each tagged by its "__typename" and able
 * to pass through an Android Parcel. Deserializer buffers each JSON object as a tree and reads
 * every field any subtype might need. It then builds the one concrete class whose name matches
 * "__typename". Each concrete class writes typeName, displayName, its numeric value and, for line
 * variants, a nested LineRegression, and its creator must read them back in that exact order. The
 * companion constants repeat the type names that the deserializer's when branches compare against.
 */
package com.veldavan.dal.network.services.propertyService.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.calculator.viewmodel.ApiClient
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.fasterxml.jackson.databind.node.NullNode
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty

@Keep
@JsonDeserialize(using = Regression.Deserializer::class)
interface Regression : QLModel, Parcelable {
    /**
     * Holds the raw "__typename" string; the deserializer picks the subtype from it, and it is
     * always the first string in every parcel these classes write.
     */
    val typeName: String
    /**
     * A JSON null or a missing key both arrive here as Kotlin null, and Parcel's
     * writeString/readString carry that null through unchanged.
     */
    val displayName: String?

    @Keep
    data class AgeRegression(
        @QLProperty(name = "__typename")
        @JsonProperty("__typename")
        override val typeName: String,
        @QLProperty
        @JsonProperty
        override val displayName: String?,
        @QLProperty
        @JsonProperty
        override val areaMedian: Int = 0,
        @QLProperty
        @JsonProperty
        override val regression: LineRegression = LineRegression(listOf()),
    ) : Regression, LineGraphRegression {
        // Reads fields in exactly the order writeToParcel wrote them: typeName, displayName,
        // areaMedian, then the LineRegression's own fields. Changing either side alone shifts
        // every later read.
        class AgeRegressionCreator : Parcelable.Creator<AgeRegression> {
            override fun createFromParcel(parcel: Parcel): AgeRegression {
                // The nested LineRegression is read straight from the same parcel with no length
                // or marker before it, so it must stay last here and in writeToParcel.
                return AgeRegression(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    LineRegression.CREATOR.createFromParcel(parcel) as LineRegression,
                )
            }

            /**
             * Gives Android a typed array of nulls for bulk parcel reads; the elements are filled
             * in later by createFromParcel.
             */
            override fun newArray(size: Int): Array<AgeRegression?> {
                return arrayOfNulls(size)
            }

        }

        // Android finds a Parcelable's creator through a static field named CREATOR. @JvmField
        // makes this property a real static field instead of a getter, and the star type means
        // callers must cast what it returns.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<*> = AgeRegressionCreator()
        }

        // Zero declares that no file descriptors are written into the parcel.
        override fun describeContents(): Int {
            return 0
        }

        // Must mirror AgeRegressionCreator field for field. The LineRegression is written inline
        // with flags 0 rather than through writeParcelable, so no class name goes before it.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(typeName)
            parcel.writeString(displayName)
            parcel.writeInt(areaMedian)
            regression.writeToParcel(parcel, 0)
        }
    }

    /**
     * Same four fields and parcel layout as AgeRegression; only the class and its "__typename"
     * value differ.
     */
    @Keep
    data class LotSizeRegression(
        @QLProperty(name = "__typename")
        @JsonProperty("__typename")
        override val typeName: String,
        @QLProperty
        @JsonProperty
        override val displayName: String?,
        @QLProperty
        @JsonProperty
        override val areaMedian: Int = 0,
        @QLProperty
        @JsonProperty
        override val regression: LineRegression = LineRegression(listOf()),
    ) : Regression, LineGraphRegression {
        /**
         * Reads typeName, displayName, areaMedian and then the inline LineRegression, in the order
         * writeToParcel uses.
         */
        class LotSizeRegressionCreator : Parcelable.Creator<LotSizeRegression> {
            override fun createFromParcel(parcel: Parcel): LotSizeRegression {
                return LotSizeRegression(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    LineRegression.CREATOR.createFromParcel(parcel) as LineRegression,
                )
            }

            override fun newArray(size: Int): Array<LotSizeRegression?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<*> = LotSizeRegressionCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the same layout as the other line-graph variants; keep it in step with
         * LotSizeRegressionCreator.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(typeName)
            parcel.writeString(displayName)
            parcel.writeInt(areaMedian)
            regression.writeToParcel(parcel, 0)
        }
    }

    /**
     * Another line-graph variant, with areaMedian defaulting to 0 and an empty LineRegression when
     * those fields are absent.
     */
    @Keep
    data class LivingAreaRegression(
        @QLProperty(name = "__typename")
        @JsonProperty("__typename")
        override val typeName: String,
        @QLProperty
        @JsonProperty
        override val displayName: String?,
        @QLProperty
        @JsonProperty
        override val areaMedian: Int = 0,
        @QLProperty
        @JsonProperty
        override val regression: LineRegression = LineRegression(listOf()),
    ) : Regression, LineGraphRegression {
        /**
         * Read order must match writeToParcel below, with the nested LineRegression consumed last.
         */
        class LivingAreaRegressionCreator : Parcelable.Creator<LivingAreaRegression> {
            override fun createFromParcel(parcel: Parcel): LivingAreaRegression {
                return LivingAreaRegression(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    LineRegression.CREATOR.createFromParcel(parcel) as LineRegression,
                )
            }

            override fun newArray(size: Int): Array<LivingAreaRegression?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<*> = LivingAreaRegressionCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(typeName)
            parcel.writeString(displayName)
            parcel.writeInt(areaMedian)
            regression.writeToParcel(parcel, 0)
        }
    }

    /**
     * Line-graph variant built from the "BedroomsRegression" typename; its parcel layout matches
     * AgeRegression.
     */
    @Keep
    data class BedroomsRegression(
        @QLProperty(name = "__typename")
        @JsonProperty("__typename")
        override val typeName: String,
        @QLProperty
        @JsonProperty
        override val displayName: String?,
        @QLProperty
        @JsonProperty
        override val areaMedian: Int = 0,
        @QLProperty
        @JsonProperty
        override val regression: LineRegression = LineRegression(listOf()),
    ) : Regression, LineGraphRegression {
        /**
         * Reads the same sequence that BedroomsRegression.writeToParcel writes.
         */
        class BedroomsRegressionCreator : Parcelable.Creator<BedroomsRegression> {
            override fun createFromParcel(parcel: Parcel): BedroomsRegression {
                return BedroomsRegression(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    LineRegression.CREATOR.createFromParcel(parcel) as LineRegression,
                )
            }

            override fun newArray(size: Int): Array<BedroomsRegression?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<*> = BedroomsRegressionCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(typeName)
            parcel.writeString(displayName)
            parcel.writeInt(areaMedian)
            regression.writeToParcel(parcel, 0)
        }
    }

    /**
     * Pie-graph variant that carries a single areaPercent float and no LineRegression, so its
     * parcel holds only two strings and one float.
     */
    @Keep
    data class BasementRegression(
        @QLProperty(name = "__typename")
        @JsonProperty("__typename")
        override val typeName: String,
        @QLProperty
        @JsonProperty
        override val displayName: String?,
        @QLProperty
        @JsonProperty
        override val areaPercent: Float = 0f,
    ) : Regression, PieGraphRegression {
        /**
         * Reads typeName, displayName and then a float; reading an int here would misread the
         * written float.
         */
        class BasementRegressionCreator : Parcelable.Creator<BasementRegression> {
            override fun createFromParcel(parcel: Parcel): BasementRegression {
                return BasementRegression(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readFloat(),
                )
            }

            override fun newArray(size: Int): Array<BasementRegression?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<*> = BasementRegressionCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes areaPercent as a float, and BasementRegressionCreator reads it back with
         * readFloat.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(typeName)
            parcel.writeString(displayName)
            parcel.writeFloat(areaPercent)
        }
    }

    /**
     * Implements only Regression, so areaMedian is a plain property, not an override. The
     * deserializer still parses a LineRegression for every object, but this class drops it.
     */
    @Keep
    data class LocationRegression(
        @QLProperty(name = "__typename")
        @JsonProperty("__typename")
        override val typeName: String,
        @QLProperty
        @JsonProperty
        override val displayName: String?,
        @QLProperty
        @JsonProperty
        val areaMedian: Int = 0,
    ) : Regression {
        /**
         * Reads two strings and an int, the whole layout written by writeToParcel below.
         */
        class LocationRegressionCreator : Parcelable.Creator<LocationRegression> {
            override fun createFromParcel(parcel: Parcel): LocationRegression {
                return LocationRegression(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<LocationRegression?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<*> = LocationRegressionCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(typeName)
            parcel.writeString(displayName)
            parcel.writeInt(areaMedian)
        }
    }

    /**
     * Line-graph variant with the same fields, defaults and parcel layout as AgeRegression.
     */
    @Keep
    data class BathroomsRegression(
        @QLProperty(name = "__typename")
        @JsonProperty("__typename")
        override val typeName: String,
        @QLProperty
        @JsonProperty
        override val displayName: String?,
        @QLProperty
        @JsonProperty
        override val areaMedian: Int = 0,
        @QLProperty
        @JsonProperty
        override val regression: LineRegression = LineRegression(listOf()),
    ) : Regression, LineGraphRegression {
        /**
         * Read order must stay in step with BathroomsRegression.writeToParcel, with the
         * LineRegression read last.
         */
        class BathroomsRegressionCreator : Parcelable.Creator<BathroomsRegression> {
            override fun createFromParcel(parcel: Parcel): BathroomsRegression {
                return BathroomsRegression(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    LineRegression.CREATOR.createFromParcel(parcel) as LineRegression,
                )
            }

            override fun newArray(size: Int): Array<BathroomsRegression?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<*> = BathroomsRegressionCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(typeName)
            parcel.writeString(displayName)
            parcel.writeInt(areaMedian)
            regression.writeToParcel(parcel, 0)
        }
    }

    /**
     * Pie-graph variant with the same layout as BasementRegression: two strings followed by
     * areaPercent as a float.
     */
    @Keep
    data class PoolRegression(
        @QLProperty(name = "__typename")
        @JsonProperty("__typename")
        override val typeName: String,
        @QLProperty
        @JsonProperty
        override val displayName: String?,
        @QLProperty
        @JsonProperty
        override val areaPercent: Float = 0f,
    ) : Regression, PieGraphRegression {
        /**
         * Reads typeName, displayName and areaPercent in the order PoolRegression.writeToParcel
         * writes them.
         */
        class PoolRegressionCreator : Parcelable.Creator<PoolRegression> {
            override fun createFromParcel(parcel: Parcel): PoolRegression {
                return PoolRegression(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readFloat(),
                )
            }

            override fun newArray(size: Int): Array<PoolRegression?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<*> = PoolRegressionCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(typeName)
            parcel.writeString(displayName)
            parcel.writeFloat(areaPercent)
        }
    }

    /**
     * Builds the concrete Regression from a JSON object by reading it fully into a tree first, so
     * field order in the payload does not matter.
     */
    @Keep
    class Deserializer : StdDeserializer<Regression> {
        /**
         * Passes the handled type to StdDeserializer; null is accepted because the no-arg
         * constructor below supplies it.
         */
        constructor(vc: Class<*>?) : super(vc)
        constructor() : this(null)
        /**
         * Any typename not listed in the when, or a missing one, yields null instead of an
         * exception.
         */
        override fun deserialize(parser: JsonParser, context: DeserializationContext): Regression? {
            // Reads the whole object as a tree. If the parser has no codec, node is null and every
            // value below falls back to its default, so the result is null.
            val node = parser.codec?.readTree<JsonNode>(parser)
            // A missing "__typename" key leaves typeName null, and null matches no branch of the
            // when.
            val typeName = node?.get("__typename")?.asText()
            // Jackson's NullNode.asText() returns the text "null", so JSON nulls are filtered out
            // first to keep displayName a real Kotlin null.
            val displayName = node?.get("displayName")?.takeUnless { it.isNull }?.asText()
            // Int props
            val areaMedian = node?.get("areaMedian")?.asInt() ?: 0
            // Float props
            val areaPercent = node?.get("areaPercent")?.asDouble()?.toFloat() ?: 0f
            // Complex Models
            val regressionNode = node?.get("regression")
            // Parses the "regression" subtree with the shared mapper only when it is present and
            // not JSON null; otherwise it uses the same empty LineRegression as the constructors'
            // default. This runs for every typename, including pie and location variants that
            // ignore it.
            val regression: LineRegression = if (regressionNode != null && regressionNode !is NullNode) {
                ApiClient.mapper.readValue(
                    regressionNode.traverse(),
                    LineRegression::class.java
                )
            } else { LineRegression(listOf()) }

            // Every field was read above whatever the type. For example,
            // {"__typename":"PoolRegression","areaPercent":0.25} gives PoolRegression(typeName,
            // null, 0.25f), and areaMedian and regression are discarded.
            var result: Regression? = null
            // The string literals here must equal the companion constants and the server's
            // typenames exactly. Matching is case-sensitive, so "poolRegression" would return
            // null.
            when (typeName) {
                "AgeRegression" -> result = AgeRegression(typeName, displayName, areaMedian, regression)
                "LotSizeRegression" -> result = LotSizeRegression(typeName, displayName, areaMedian, regression)
                "LivingAreaRegression" -> result = LivingAreaRegression(typeName, displayName, areaMedian, regression)
                "BedroomsRegression" -> result = BedroomsRegression(typeName, displayName, areaMedian, regression)
                "BasementRegression" -> result = BasementRegression(typeName, displayName, areaPercent)
                "LocationRegression" -> result = LocationRegression(typeName, displayName, areaMedian)
                "BathroomsRegression" -> result = BathroomsRegression(typeName, displayName, areaMedian, regression)
                "PoolRegression" -> result = PoolRegression(typeName, displayName, areaPercent)
            }
            // Jackson stores a null result as a null element or property, so callers must allow
            // for unknown types appearing as null.
            return result
        }
    }

    /**
     * These values duplicate the literals in Deserializer's when; renaming one without the other
     * makes that type deserialize to null.
     */
    companion object {
        const val AGE_REGRESSION = "AgeRegression"
        const val BASEMENT_REGRESSION = "BasementRegression"
        const val BEDROOMS_REGRESSION = "BedroomsRegression"
        const val BATHROOMS_REGRESSION = "BathroomsRegression"
        const val LOT_SIZE_REGRESSION = "LotSizeRegression"
        const val POOL_REGRESSION ="PoolRegression"
        const val LIVING_AREA_REGRESSION ="LivingAreaRegression"
        const val LOCATION_REGRESSION = "LocationRegression"
    }
}
