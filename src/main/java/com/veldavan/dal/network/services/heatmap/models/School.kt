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
    SchoolType("level"),
    Latitude("lat"),
    Longitude("lon"),
    Rank("rank"),
  }

  @Keep
  enum class SchoolTypes(val type: String) {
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
}
