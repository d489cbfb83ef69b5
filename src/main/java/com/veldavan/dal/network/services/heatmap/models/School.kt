/*
 * Models one school feature from a map tile. Geometry comes in through the constructor, while id,
 * kind, name, level, position and rank are mutable body properties filled in after creation and
 * excluded from data-class equality. isValidForLayer uses kind and level to decide whether the
 * school belongs on a given layer.
 */
package com.veldavan.dal.network.services.heatmap.models

import androidx.annotation.Keep
import com.veldavan.protobuf.Tile

@Keep
data class School(
  override val tileSize: Int,
  override val type: Tile.GeomType,
  override val commands: List<Int>
): TileContract {
  @Keep
  enum class Keys(val key: String) {
    UID("uid"),
    Kind("kind"),
    Name("name"),
    /**
     * The SchoolType key reads the tile's "level" attribute.
     */
    SchoolType("level"),
    Latitude("lat"),
    Longitude("lon"),
    Rank("rank"),
  }

  @Keep
  enum class SchoolTypes(val type: String) {
    /**
     * Levels are stored as single-letter codes, and Unknown uses the empty string.
     */
    Elementary("P"),
    MiddleSchool("M"),
    HighSchool("H"),
    Unknown("");

    companion object
  }

  @Keep
  enum class Kinds(val kind: String) {
    School("school"),
    Unknown("");

    companion object
  }

  var rank: Int? = null
  var id: String = ""
  var kind: Kinds = Kinds.Unknown
  var name: String = ""
  var schoolType = SchoolTypes.Unknown
  var latitude: Double = -1.0
  var longitude: Double = -1.0

  // A school shows on the heat-map layer of its level
  fun isValidForLayer(layer: Layer): Boolean = kind == Kinds.School && when (layer) {
    // A feature whose kind is not School fails before its level is checked, and every non-school
    // layer yields false.
    Layer.Elementary -> schoolType == SchoolTypes.Elementary
    Layer.MiddleSchool -> schoolType == SchoolTypes.MiddleSchool
    Layer.HighSchool -> schoolType == SchoolTypes.HighSchool
    else -> false
  }
}
