/*
 * Shows the property value header from a ValueHeaderViewModel through data binding and serves as
 * the entry point to the valuation deep dive. Tapping the inner container opens an explanatory
 * popup anchored on the subtitle. Tapping the view itself logs an analytics event with the address
 * id and then starts AvmDeepDiveActivity. The title and value texts carry fixed transition names,
 * which getTransitionPairs hands out for a shared-element transition.
 */
package app.avm.valueheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.analytics.AnalyticsTracker
import app.databinding2.ValueHeaderBinding
import app.ui.ChatBubblePopup
import com.veldavan.veldavan.R
import com.veldavan.veldavan.avmDeepDive.AvmDeepDiveActivity

class ValueHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<ValueHeaderViewModel> {

    private val binding = ValueHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: ValueHeaderViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // These names must match the strings in getTransitionPairs so the shared-element pairs
        // line up.
        binding.titleText.transitionName = "value:header"
        binding.valueText.transitionName = "value:value"
        binding.container.setOnClickListener {
            ChatBubblePopup.create(binding.subtitleText, "", context.getString(R.string.learn_more_house_canary_value))
        }

        setOnClickListener {
            viewModel?.let {
                it.analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickPropDetailsDiveAVM,
                        AnalyticsTracker.EventCategory.PropertyDetails, hashMapOf(Pair("address_id", it.addressId)))
                context.startActivity(AvmDeepDiveActivity.createIntent(context, it.addressId))
            }
        }
    }

    override fun bind(model: ValueHeaderViewModel) {
        val viewModelTemp = model as ValueHeaderViewModel
        // Rebinding is skipped when the same model arrives again, which avoids a repeated
        // executePendingBindings.
        if (viewModel != viewModelTemp) {
            viewModel = viewModelTemp
            binding.valueHeader = viewModel
            binding.executePendingBindings()
        }
    }

    fun getTransitionPairs(): List<androidx.core.util.Pair<View, String>> = ArrayList<androidx.core.util.Pair<View, String>>().apply {
        add(androidx.core.util.Pair(binding.titleText, "value:header"))
        add(androidx.core.util.Pair(binding.valueText, "value:value"))
    }

    companion object
}
