/*
 * Renders a footer from a PdpFooterViewModel through data binding, at full width and content
 * height. bind fills the binding only when it is given a model that differs from the last one. It
 * wires each text and the frame to open a fixed URL taken from string resources, then loads the
 * logo, or hides the icon when the model has none.
 */
package app.ui.footer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.adapter.ViewBinder
import app.databinding2.PdpFooterBinding
import app.ui.util.loadUrl
import com.veldavan.veldavan.R

class PdpFooterView : FrameLayout, ViewBinder<PdpFooterViewModel> {
    private var serverDrivenDataModel: PdpFooterViewModel? = null

    /**
     * Inflated and attached to this view during construction, using the view's own context, which
     * is set by the super call before this initializer runs.
     */
    private val binding: PdpFooterBinding = PdpFooterBinding.inflateView(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(viewModel: PdpFooterViewModel) {
        // The check uses equals against the last bound model, so an equal model skips both the
        // rebinding and the listener setup.
        if (viewModel != serverDrivenDataModel) {
            binding.subtitleText.setOnClickListener { navigateToUrl(R.string.pdp_footer_subtitle_url) }
            binding.labelText.setOnClickListener { navigateToUrl(R.string.pdp_footer_label_url) }
            binding.titleText.setOnClickListener { navigateToUrl(R.string.pdp_footer_title_url) }
            binding.rightText.setOnClickListener { navigateToUrl(R.string.pdp_footer_right_text_url) }
            binding.frame.setOnClickListener { navigateToUrl(R.string.pdp_footer_frame_url) }
            binding.leftText.setOnClickListener { navigateToUrl(R.string.pdp_footer_left_text_url) }
            binding.footerText.setOnClickListener { navigateToUrl(R.string.pdp_footer_footer_text_url) }
            viewModel.logoUrl?.let {
                binding.iconView.loadUrl(it)
            } ?: run {
                binding.iconView.visibility = View.GONE
            }
            serverDrivenDataModel = viewModel
            binding.setFooter(viewModel)
            // Applies the pending binding now rather than on the next frame, so the footer shows
            // the new model at once.
            binding.executePendingBindings()
        }
    }

    // Opens the URL held in the given string resource with an ACTION_VIEW intent
    private fun navigateToUrl(urlResId: Int) {
        val url = context.getString(urlResId)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // Starts the activity from the view's context with no extra options.
        ContextCompat.startActivity(context, intent, null)
    }
}
