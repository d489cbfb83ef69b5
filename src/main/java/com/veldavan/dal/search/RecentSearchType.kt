/*
 * Lists the kinds of recent search, each carrying a lowercase string code such as "filter_set".
 */
package com.veldavan.dal.search

import androidx.annotation.Keep

@Keep
enum class RecentSearchType(val type: String) {
    Location("location"),
    Property("property"),
    Saved("saved"),
    FilterSet("filter_set"),
    PresetFilter("preset_filter");
}
