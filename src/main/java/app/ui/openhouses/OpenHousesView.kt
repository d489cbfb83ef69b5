/*
 * Renders a property's open houses as one text row per active event inside a vertical container.
 * Each bind turns the model's open-house list into rows that show a bold weekday and date followed
 * by a time range. Rows are rebuilt from scratch only when a different model arrives, and the
 * model is remembered afterwards so a repeated bind with an equal model does nothing.
 */
package app.ui.openhouses

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.adapter.ViewBinder
import app.databinding2.PropertyOpenHousesViewBinding
import app.image.glide.DisplayUtils
import com.veldavan.dal.network.services.propertyService.models.OpenHouse
import com.veldavan.veldavan.R
import java.text.SimpleDateFormat
import java.util.Locale

internal class OpenHousesView @JvmOverloads constructor(context: Context,
                         attrs: AttributeSet? = null,
                         defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), ViewBinder<OpenHousesViewModel> {

    /**
     * Inflating with the attach flag set makes the layout a child of this LinearLayout right away.
     */
    private val binding: PropertyOpenHousesViewBinding = PropertyOpenHousesViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var model: OpenHousesViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(viewModel: OpenHousesViewModel) {
        // An equal model keeps the existing rows. Any other model clears every row before new ones
        // are added, so rows never pile up across binds.
        if (this.model != viewModel) {
            binding.openHousesContainer.removeAllViews()

            val locale = Locale.getDefault()
            // The pattern gives the full weekday name and an unpadded month and day. For example,
            // a Friday on March 7 prints as "Friday, 3/7", with the weekday name depending on the
            // device locale.
            val dateFormat = SimpleDateFormat("EEEE, M/d", locale)

            // Only active open houses with a known date and start time are shown
            val dateTimes = viewModel.openHouses
                    .mapNotNull {
                        val date = it?.date
                        val start = it?.start
                        val end = it?.end
                        if (it?.status == OpenHouse.Status.ACTIVE && date != null && start != null) {
                            val formatted = dateFormat.format(date)
                            OpenHousesViewModel.Item(formatted, start, end)
                        } else {
                            null
                        }
                    }

            dateTimes.forEach { data ->
                val text = SpannableStringBuilder().apply {
                    // Only the date part is bolded; the span runs from 0 to the date's length.
                    append(SpannableString(data.date).also { it.setSpan(StyleSpan(Typeface.BOLD), 0, data.date.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) })
                    append(SpannableString(" "))
                    // Without an end time only the start is shown, so a row reads "Friday, 3/7
                    // 1:00 PM" rather than "Friday, 3/7 1:00 PM - 3:00 PM".
                    append(SpannableString(if (data.end != null) "${data.start} - ${data.end}" else data.start))
                }

                binding.openHousesContainer.addView(TextView(context).apply {
                    setText(text)
                    maxLines = 1
                    textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    // Falls back to the default typeface in normal style when the font resource
                    // yields null.
                    typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.avenir_book) ?: Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                    // The dimension is already resolved to pixels, so the size is set in PX units
                    // to avoid scaling it a second time.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.material_text_body_medium).toFloat())
                    setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.default_dark_text_color))
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // Each row gets 4dp of space above and below, converted to pixels for the
                        // current screen.
                        setMargins(0, DisplayUtils.dpToPx(4f, context), 0, DisplayUtils.dpToPx(4f, context))
                    }
                })
            }

            // The model is stored only after its rows are built, which is what lets the equality
            // check above skip later rebinds.
            this.model = viewModel
            binding.executePendingBindings()
        }
    }
}
