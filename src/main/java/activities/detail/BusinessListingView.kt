/*
 * A row view that shows one business listing through data binding. When tapped, it opens the
 * listing's url in an external viewer, or shows an error dialog if it cannot. The adapter calls
 * bind to store the row model, and the click listener set up in init reads that model. Until bind
 * runs, a tap goes straight to the error dialog.
 */
package activities.detail

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName
import c.a.a.c.dialog.DialogViewModel
import app.databinding2.YelpActivityBinding
import app.image.glide.DisplayUtils
import app.util.createDialogView
import app.util.showDialogView
import app.util.setWindowBackgroundColor
import com.veldavan.veldavan.R

class BusinessListingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<BusinessItemViewModel> {

    /**
     * The binding is inflated and attached to this frame when the view is constructed, so bind
     * only has to swap the model.
     */
    private val binding = YelpActivityBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: BusinessItemViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setOnClickListener {
            // The tap is logged whenever a model is bound, even when that model has no url.
            viewModel?.let { viewModel ->
                viewModel.analyticsUtility.logEvent(EventName.ClickPropDetailsActivitiesYelp, EventCategory.PropertyDetails)

                viewModel.model.url?.let { url ->
                    context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    })
                    // Returning here skips the error dialog. The dialog is therefore reached only
                    // when no model is bound or the model's url is null.
                    return@setOnClickListener
                }
            }

            //display error dialog
            val dialogViewModel = DialogViewModel(
                title = context.resources.getString(R.string.error),
                message = context.resources.getString(R.string.no_business_listing),
                firstLabel = context.resources.getString(R.string.ok)
            )

            val dialog = Dialog(context).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
            }

            val dialogView = createDialogView(dialog, dialogViewModel, dialogViewModel.message.orEmpty())
            dialogView.viewModel = dialogViewModel
            dialogView.binding.setAgentInfo(dialogViewModel)

            val window = showDialogView(dialogView.binding, dialog, dialogView)
            if (window != null) {
                // The transparent background is applied only when the dialog actually has a
                // window.
                setWindowBackgroundColor(Color.TRANSPARENT, window)
            }

            // The dialog is capped at 400dp. On a screen wider than that many pixels, the window
            // is fixed at that width. Otherwise it spans the whole width. The height always wraps
            // its content.
            val maxWidth = DisplayUtils.dpToPx(400f, context)
            if (DisplayUtils.getScreenWidth() > maxWidth) {
                window?.setLayout(maxWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
            } else {
                window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun bind(item: BusinessItemViewModel) {
        // The item is stored for the click listener and handed to the layout as its model.
        viewModel = (item as BusinessItemViewModel).also {
            binding.setModel(it)
        }

        // The new model is applied at once rather than on the next frame, so a recycled row never
        // briefly shows the previous business.
        binding.executePendingBindings()
    }
}
