/*
 * Inflates its footer binding into itself and handles button taps: when a view model is bound, it
 * logs a click event with that model's address id and opens the deep-dive screen for the same id.
 */
package app.ui.avm.deepdive

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.analytics.AnalyticsTracker.EventCategory.PropertyDetails
import app.analytics.AnalyticsTracker.EventName.ClickPropDetailsDiveButton
import app.databinding2.ViewValueFooterBinding
import app.ui.BindingFrameLayout
import com.veldavan.veldavan.avmDeepDive.AvmDeepDiveActivity

class AvmFooterView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyle: Int = 0
) : BindingFrameLayout<ViewValueFooterBinding, AvmDeepDiveViewModel>(context, attributes, defStyle) {

    override val binding = ViewValueFooterBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.footerButton.setOnClickListener {
            // Taps made before a view model is bound do nothing, because the null-safe call skips
            // both the logging and the navigation.
            viewModel?.apply {
                analyticsUtility.logEvent(ClickPropDetailsDiveButton,
                    PropertyDetails, hashMapOf("address_id" to addressId))

                context.startActivity(AvmDeepDiveActivity.createIntent(context, addressId))
            }
        }
    }

}
