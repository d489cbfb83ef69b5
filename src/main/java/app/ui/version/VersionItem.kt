/*
 * Version row item. Two items match only when both the version and config strings are equal, and
 * matched items are always treated as having unchanged contents.
 */
package app.ui.version

import androidx.databinding.BaseObservable
import app.adapter.ListItem

/**
 * The application version(s)
 */
class VersionItem(val version: String, val config: String)
    : BaseObservable(), ListItem {

    override fun areItemsTheSame(other: ListItem) =
            when (other) {
                is VersionItem -> other.version == version && other.config == config
                else -> false
            }

    override fun areContentsTheSame(other: ListItem) = true

}
