/*
 * Shows a heatmap legend and keeps it in step with a LayerTabsViewModel: selections from the model
 * rebuild coloured scale labels, a true loading value wipes them, and the model's tabs drive the
 * tab bar. Each bind call drops the previous model's subscriptions, so only the latest model
 * updates the view. The last rendered scale is cached so an equal config emitted again skips the
 * rebuild, and clearScale resets that cache.
 */
package app.heatmap.scale

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding2.HeatmapCardBinding
import app.heatmap.layer.LayerScaleConfig
import app.ui.BindingFrameLayout
import app.rx.disposedBy
import app.rx.observeOnMain
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.views.tabs.TabBarView

/**
 * This view displays the tabs with the heatmap scale. It binds to a LayerTabsViewModel.
 */
class HeatmapCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BindingFrameLayout<HeatmapCardBinding, LayerTabsViewModel>(context, attributeSet, defStyle) {
    /**
     * Holds the subscriptions made in bind and is cleared at the start of every rebind.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Last scale applied, compared with == in updateScale and set back to null by clearScale.
     */
    private var scale: LayerScaleConfig? = null

    override val binding: HeatmapCardBinding =
        HeatmapCardBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: LayerTabsViewModel) {
        model as LayerTabsViewModel

        super.bind(model)

        // Stops an earlier model's streams from still writing into this view after a rebind.
        disposables.clear()

        model.selectionSubject
            .hide()
            .observeOnMain()
            .subscribe(HeatmapFunctionConsumer(this::updateScale),
                HeatmapFunctionConsumer(HeatmapErrorLogFunction)).disposedBy(disposables)

        // Only a change in loading gets through, and LoadingConsumer clears the scale only when
        // the value is true.
        model.loadingSubject
            .observeOnMain()
            .distinctUntilChanged()
            .subscribe(LoadingConsumer(this),
                HeatmapFunctionConsumer(LoadingErrorLogFunction)).disposedBy(disposables)

        findViewById<TabBarView>(R.id.tabBarView).bind(model.tabs)

        // Each bind starts with empty rows and no cached scale.
        clearScale()
    }

    private fun addScaleLabel(
            bucket: Pair<String, Int>,
            parentView: LinearLayout
    ) {
        val viewModel = ScaleItem(bucket.second, bucket.first)

        val label = ScaleItemView(context)

        label.bind(viewModel)

        parentView.addView(label)
    }

    fun clearScale() {
        scale = null
        binding.legendLayout.removeAllViews()
        binding.controlsLayout.removeAllViews()
    }

    private fun updateScale(
            scale: LayerScaleConfig
    ) {
        if (scale == this.scale) {
            return
        }

        clearScale()

        this.scale = scale

        // Returning here leaves both rows empty, but this.scale is already set, so an equal config
        // will not be retried.
        val buckets = scale.scale?.formatBuckets() ?: return
        val colors = scale.colors?.toList() ?: return

        // zip stops at the shorter list; with 6 buckets and 6 colours, indices 0-2 go to the
        // legend row, 3-4 to the controls row and index 5 is dropped.
        buckets.zip(colors).withIndex().forEach { (i, e) ->
            when (i) {
                in 0..2 -> {
                    addScaleLabel(e, binding.legendLayout)
                }
                in 3..4 -> {
                    addScaleLabel(e, binding.controlsLayout)
                }
            }
        }

        // Appended after the buckets, but only when both the buckets and the colours were present.
        addScaleLabel("No Data" to androidx.core.content.ContextCompat.getColor(this.context, R.color.no_data_fill), binding.controlsLayout)
    }
}
