package app.avm.valueheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.analytics.AnalyticsTracker
import app.databinding2.ViewValueHeaderBinding
import app.ui.ChatBubblePopup
import com.veldavan.veldavan.R
import com.veldavan.veldavan.avmDeepDive.AvmDeepDiveActivity

class ValueHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder {

    private val binding = ViewValueHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: ValueHeaderViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.valueHeader.transitionName = "value:header"
        binding.valueText.transitionName = "value:value"
        binding.container.setOnClickListener {
            ChatBubblePopup.create(binding.learnMoreText, "", context.getString(R.string.learn_more_house_canary_value))
        }

        setOnClickListener {
            viewModel?.let {
                it.analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickPropDetailsDiveAVM,
                        AnalyticsTracker.EventCategory.PropertyDetails, hashMapOf(Pair("address_id", it.addressId)))
                context.startActivity(AvmDeepDiveActivity.createIntent(context, it.addressId))
            }
        }
    }

    override fun bind(model: Any) {
        val viewModelTemp = model as ValueHeaderViewModel
        if (viewModel != viewModelTemp) {
            viewModel = viewModelTemp
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
    }

    fun getTransitionPairs(): List<r0.h.k.b<View, String>> = ArrayList<r0.h.k.b<View, String>>().apply {
        add(r0.h.k.b(binding.valueHeader, "value:header"))
        add(r0.h.k.b(binding.valueText, "value:value"))
    }

    companion object
}
