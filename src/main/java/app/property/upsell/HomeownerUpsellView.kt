/*
 * A clickable frame layout that shows the homeowner upsell. It inflates its binding into itself,
 * and on a click it runs the bound UpsellViewModel's onSelect callback and logs the owner promo
 * click.
 */
package app.property.upsell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.analytics.AnalyticsTracker
import app.databinding2.HomeownerUpsellBinding as ViewHomeownerUpsellBinding
import app.ui.BindingFrameLayout

class HomeownerUpsellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<ViewHomeownerUpsellBinding, UpsellViewModel>(context, attrs, defStyleAttr) {
    override val binding: ViewHomeownerUpsellBinding

    init {
        // Passing true attaches the inflated layout to this view as its child.
        binding = ViewHomeownerUpsellBinding.inflate(LayoutInflater.from(context), this, true)
        setOnClickListener {
            // A click while viewModel is null does nothing.
            viewModel?.let {
                it.onSelect.invoke()
                it.analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickPropDetailsOwnerPromo, AnalyticsTracker.EventCategory.Homeowner)
            }
        }
    }
}
