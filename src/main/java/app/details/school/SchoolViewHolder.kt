/*
 * Binds a PropertySchool to a row as score, name and distance, each with its own fallback text
 * when the field is null.
 */
package app.details.school

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.util.percentValue
import app.list.BaseViewHolder
import app.extras.base.shared.util.ext.formatName
import com.veldavan.dal.network.services.propertyService.models.PropertySchool
import com.veldavan.veldavan.R
import java.text.NumberFormat
import java.util.Locale

/**
 * School viewholder which describes school functionality.
 */
class SchoolViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {

  override fun bind(item: Any) {
    item as PropertySchool

    itemView.findViewById<TextView>(R.id.txtSchoolScore).apply {
      // The score is scaled by 0.01 before percentValue, so 85 becomes 0.85, with no decimal
      // digits; a null score shows N/A.
      text = item.score?.let { (it.toFloat() * 0.01f).percentValue(decimalDigits = 0) } ?: "N/A"
      setTextColor(ContextCompat.getColor(itemView.context, R.color.default_dark_text_color))
    }

    itemView.findViewById<TextView>(R.id.txtSchoolName).text = item.name?.formatName()
    // A new default-locale format is built on every bind and keeps at most two fraction digits, so
    // 0.756 shows as 0.76 mi. away.
    val format = NumberFormat.getNumberInstance(Locale.getDefault()).apply {
      maximumFractionDigits = 2
    }

    // A null distance shows Unknown Distance.
    itemView.findViewById<TextView>(R.id.txtDistance).text = item.distanceMiles?.let {
      "${format.format(it.toFloat())} mi. away"
    } ?: "Unknown Distance"
  }
}
