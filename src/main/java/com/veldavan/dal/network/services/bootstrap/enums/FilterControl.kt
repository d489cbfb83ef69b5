/*
 * Names the kinds of filter control. Jackson maps each one to and from its type string through the
 * @JsonValue getter.
 */
package com.veldavan.dal.network.services.bootstrap.enums

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonValue

@Keep
enum class FilterControl(@get:JsonValue val type: String) {
  MinOnlyButtons("min_only_buttons"),
  MinMaxSlider("min_max_slider"),
  MinOnlyPicker("min_only_picker"),
  MinMaxPicker("min_max_picker"),
  MaxOnlyPicker("max_only_picker"),
  CheckboxPicker("checkbox_picker"),
  /**
   * Its wire string, map_area_selector, does not follow the constant name.
   */
  MapPicker("map_area_selector"),

  Unknown("unknown")
}
