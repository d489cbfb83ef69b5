/*
 * Turns a crime percentile and a region label into a display sentence with the quoted percentage
 * in bold. Null, 0 and 100 use string resources; values above 50 read as higher than that share of
 * blocks, and the rest as safer than 100 minus the value.
 */
package app.crime

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import com.veldavan.veldavan.R
import org.koin.core.KoinComponent
import org.koin.core.inject

class CrimeSummaryBuilder: KoinComponent {

    private val resources: Resources by inject()

    fun buildSummary(integer: Int?, region: String): SpannableString {
        return when (integer) {
            null -> SpannableString(resources.getString(R.string.no_data))
            0 -> SpannableString(resources.getString(R.string.safest_blocks, region))
            // 100 is matched before the range below, so it gets the resource text rather than a
            // "higher than 100%" sentence.
            100 -> SpannableString(resources.getString(R.string.highest_crime, region))
            in 51..Int.MAX_VALUE -> ("This block has a higher crime report rate than ${integer}%" +
                    " of the blocks in $region").let {
                        SpannableString(it).apply {
                            // Bold the percentage.
                            val percentage = "This block has a higher crime report rate than ${integer}%"
                            // The prefix holds no other digits, so indexOf finds the number; for
                            // 75 the bold span runs from "75" to the prefix end, covering "75%".
                            setSpan(StyleSpan(Typeface.BOLD), percentage.indexOf(integer.toString()), percentage.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
            }
            else -> ("This block is safer than ${100 - integer}% of the blocks in $region").let {
                SpannableString(it).apply {
                    val percentage = "This block is safer than ${100 - integer}%"
                    // For 30 the text reads safer than 70%, and the span covers "70%".
                    setSpan(StyleSpan(Typeface.BOLD), percentage.indexOf((100 - integer).toString()), percentage.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

        }
    }
}
