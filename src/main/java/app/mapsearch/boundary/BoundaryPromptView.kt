/*
 * Renders the boundary alert as an AlertView whose layout is inflated through data binding and
 * tied to a MapSearchBoundaryViewModel. Taps on the two frames go to ButtonClickListener. It
 * reports RedoSearch or GoBack through the view model's onResultCallback, logs a matching
 * analytics event and then dismisses the alert. The listeners read the owner's viewModel only when
 * clicked, so a tap before bind still dismisses but reports nothing.
 */
package app.mapsearch.boundary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.ViewBinder
import app.databinding2.MapSearchBoundaryPromptBinding
import app.map.alert.AlertView
import app.analytics.AnalyticsTracker

/**
 * View prompting the user to redo the search or to go back to the current boundary.
 */
class BoundaryPromptView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AlertView(context, attrs, defStyleAttr), ViewBinder<MapSearchBoundaryViewModel> {

    var viewModel: MapSearchBoundaryViewModel? = null

    // Inflated with attachToParent true, so the layout root becomes a child of this view at once.
    val binding: MapSearchBoundaryPromptBinding =
        MapSearchBoundaryPromptBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // ButtonClickListener keys on these numbers: 0 on actionFrame means redo the search, 1 on
        // promptFrame means go back.
        binding.actionFrame.setOnClickListener(ButtonClickListener(0, this))
        binding.promptFrame.setOnClickListener(ButtonClickListener(1, this))
        // With clipping off, children may draw outside this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    override fun bind(viewModel: MapSearchBoundaryViewModel) {
        // Passing the same view model again skips setViewModel and executePendingBindings.
        if (viewModel != this.viewModel) {
            this.viewModel = viewModel
            binding.setViewModel(viewModel)
            binding.executePendingBindings()
        }
    }

    /**
     * Handles the user's response to the boundary prompt.
     */
    class ButtonClickListener(private val position: Int, private val owner: BoundaryPromptView) :
        View.OnClickListener {

        /**
         * A null view model skips both the callback and the analytics event for either position.
         */
        override fun onClick(view: View) {
            val viewModel = owner.viewModel
            when (position) {
                0 -> {
                    if (viewModel != null) {
                        viewModel.onResultCallback?.invoke(
                            MapSearchBoundaryPresenter.BoundaryPromptAction.RedoSearch
                        )

                        viewModel.analyticsUtility.logEvent(
                            AnalyticsTracker.EventName.ClickSearchMapPolygonRedo,
                            AnalyticsTracker.EventCategory.Map
                        )
                    }
                }

                1 -> {
                    if (viewModel != null) {
                        viewModel.onResultCallback?.invoke(
                            MapSearchBoundaryPresenter.BoundaryPromptAction.GoBack
                        )

                        viewModel.analyticsUtility.logEvent(
                            AnalyticsTracker.EventName.ClickSearchMapPolygonReturn,
                            AnalyticsTracker.EventCategory.Map
                        )
                    }
                }
            }

            // Runs for every click, including an unmatched position or no bound view model.
            owner.dismiss()
        }
    }
}
