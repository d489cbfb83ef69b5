/*
 * Shows a listing agent's details in a data-bound layout and turns taps into contact actions.
 * Tapping the name text opens an email draft, and tapping the website text opens the dialer with
 * the agent's phone. Each tap reads whatever model bind last stored, so taps do nothing before the
 * first bind.
 */
package app.ui.agent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.adapter.ViewBinder
import app.databinding2.ListingAgentBinding
import app.ui.alert.AlertPresenter
import com.veldavan.veldavan.R

class AgentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<AgentViewModel> {
    /**
     * Inflated and attached at construction, so the child views exist before init sets their
     * listeners.
     */
    val binding = ListingAgentBinding.inflate(LayoutInflater.from(context), this, true)
    var viewModel: AgentViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.nameText.setOnClickListener {
            viewModel?.run {
                var intent: Intent? = null
                // With no latest listing or no email, intent stays null and no activity is
                // started.
                property.latestListing?.agentEmail?.let {
                    intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:${it}")
                        putExtra(Intent.EXTRA_SUBJECT, "Question about ${property.address.fullAddress}")
                        putExtra(Intent.EXTRA_TEXT, "I'm interested in learning more about this property, which I saw on Dwellio app:\n\n ${property.address.fullAddress}")
                    }
                }

                intent?.let {
                    // Starting the activity can throw when no app handles the intent, so the error
                    // is shown as an alert instead.
                    try {
                        ContextCompat.startActivity(context, it, null)
                    } catch (e: Exception) {
                        AlertPresenter.show(context, context.getString(R.string.error_no_email))
                    }
                }


                trackContact(AgentViewModel.ContactType.Email)
            }
        }

        binding.websiteText.setOnClickListener {
            viewModel?.run {
                var intent: Intent? = null
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without
                // placing the call.
                property.latestListing?.agentPhone?.let {
                    intent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:${it}")
                    }
                }

                intent?.let {
                    try {
                        ContextCompat.startActivity(context, it, null)
                    } catch (e: Exception) {
                        AlertPresenter.show(context, context.getString(R.string.error_no_phone))
                    }
                }

                trackContact(AgentViewModel.ContactType.Phone)
            }
        }
    }

    override fun bind(model: AgentViewModel) {
        with(model as AgentViewModel) {
            // A model equal to the stored one is skipped, so rebinding an unchanged row does no
            // binding work.
            if (viewModel != this) {
                viewModel = this

                binding.setListingAgent(model)
                // Applies the pending binding at once, so the text is current before the next
                // layout pass.
                binding.executePendingBindings()
            }
        }
    }
}
