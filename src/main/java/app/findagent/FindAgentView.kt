package app.findagent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName
import app.databinding2.ViewFindAgentBinding
import app.ui.BindingFrameLayout
import kotlin.jvm.JvmOverloads

class FindAgentView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BindingFrameLayout<ViewFindAgentBinding>(
  context,
  attrs,
  defStyleAttr
) {
  override val binding: ViewFindAgentBinding = ViewFindAgentBinding.inflate(LayoutInflater.from(context), this, true)

  override fun bind(viewModel: Any) {
    viewModel as FindAgentViewModel
    super.bind(viewModel)

    when (viewModel.type) {

    }
  }

  init {
    clipChildren = false
    clipToPadding = false

    binding.actionButton.setOnClickListener {
      (viewModel as FindAgentViewModel?)?.let {
        it.clicks.onNext(Unit)

        val (eventName, eventCategory) = when (it.type) {
          FindAgentViewModel.ClientType.SELLER -> EventName.ClickFindAgentCTAHomeowner to EventCategory.Homeowner
          FindAgentViewModel.ClientType.BUYER -> EventName.ClickFindAgentCTAPDP to EventCategory.PropertyDetails
        }
        it.analyticsUtility.logEvent(eventName, eventCategory)
      }
    }
  }
}
