/*
 * A find-agent card bound to a FindAgentViewModel. A tap on the action button pushes Unit to the
 * model's clicks subject, then logs an analytics event chosen by the model's client type.
 */
package app.findagent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName
import app.databinding2.FindAgentBinding
import app.ui.BindingFrameLayout
import kotlin.jvm.JvmOverloads

class FindAgentView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BindingFrameLayout<FindAgentBinding, FindAgentViewModel>(
  context,
  attrs,
  defStyleAttr
) {
  /**
   * Inflating with attachToRoot true adds the layout directly as this view's child.
   */
  override val binding: FindAgentBinding = FindAgentBinding.inflate(LayoutInflater.from(context), this, true)

  override fun bind(viewModel: FindAgentViewModel) {
    viewModel as FindAgentViewModel
    super.bind(viewModel)

    when (viewModel.type) {
      else -> {}
    }
  }

  init {
    // Turning off clipping lets children draw beyond this layout's bounds and its padding.
    clipChildren = false
    clipToPadding = false

    binding.actionButton.setOnClickListener {
      (viewModel as FindAgentViewModel?)?.let {
        it.clicks.onNext(Unit)

        // SELLER logs the homeowner CTA event under Homeowner; BUYER logs the PDP CTA event under
        // PropertyDetails.
        val (eventName, eventCategory) = when (it.type) {
          FindAgentViewModel.ClientType.SELLER -> EventName.ClickFindAgentCTAHomeowner to EventCategory.Homeowner
          FindAgentViewModel.ClientType.BUYER -> EventName.ClickFindAgentCTAPDP to EventCategory.PropertyDetails
        }
        it.analyticsUtility.logEvent(eventName, eventCategory)
      }
    }
  }
}
