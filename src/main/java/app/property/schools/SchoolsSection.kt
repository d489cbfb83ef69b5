/*
 * A property-details section for school percentiles, with a summary rendered from HTML.
 */
package app.property.schools

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import app.propertydetails.BasePropertyPresenter
import com.veldavan.veldavan.R

class SchoolsSection : BasePropertyPresenter<SchoolsSection>() {
  /**
   * A null property makes this comparison null == true, which is false, so there is no summary.
   */
  override fun hasSummary() = property?.schools?.isNotEmpty() == true && property?.schoolsSummary != null

  override fun getTitle() = resources.getString(R.string.schools_percentile)

  /**
   * Div blocks become single line breaks; without a summary, the no_data string is shown instead.
   */
  override fun getSummary(): Spannable = property?.schoolsSummary?.let { SpannableString(Html.fromHtml(it, Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV)) }
    ?: SpannableString(resources.getString(R.string.no_data))
}
