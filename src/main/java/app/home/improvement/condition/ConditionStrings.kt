/*
 * Maps a condition rating from 0 to 5 to its header and description strings, read through a
 * Resources instance injected by Koin.
 */
package app.home.improvement.condition

import android.content.res.Resources
import com.veldavan.veldavan.R
import org.koin.core.KoinComponent
import org.koin.core.inject

object ConditionStrings : KoinComponent {

    /**
     * Resolved by inject on first use, so Koin must provide Resources before either function runs.
     */
    private val resources: Resources by inject()

    /**
     * Any rating outside 0..5 gives null; for example 3 gives the well maintained header.
     */
    fun getHeader(rating: Int): String? = when (rating) {
        0 -> resources.getString(R.string.uninhabitable_header)
        1 -> resources.getString(R.string.significant_repairs_header)
        2 -> resources.getString(R.string.worn_but_adequate_header)
        3 -> resources.getString(R.string.well_maintained_header)
        4 -> resources.getString(R.string.like_new_header)
        5 -> resources.getString(R.string.new_never_lived_in_header)
        else -> null
    }

    /**
     * Same 0..5 scale as getHeader, so 6 or -1 also gives null.
     */
    fun getDescription(rating: Int): String? = when (rating) {
        0 -> resources.getString(R.string.uninhabitable_description)
        1 -> resources.getString(R.string.significant_repairs_description)
        2 -> resources.getString(R.string.worn_but_adequate_description)
        3 -> resources.getString(R.string.well_maintained_description)
        4 -> resources.getString(R.string.like_new_description)
        5 -> resources.getString(R.string.new_never_lived_in_description)
        else -> null
    }

}
