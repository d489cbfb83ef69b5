package app.heatmap.scale

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.ViewIds
import app.databinding2.HeatmapCardBinding
import app.heatmap.layer.LayerScaleConfig
import app.ui.BindingFrameLayout
import c.e.a.a.d.o.s
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.views.tabs.TabBarView
import core.rx.observeOnMain

/**
 * This view displays the tabs with the heatmap scale. It binds to a LayerTabsViewModel.
 */
class HeatmapCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BindingFrameLayout<HeatmapCardBinding>(context, attributeSet, defStyle) {
    private val disposables = s0.a.c0.b()

    private var scale: LayerScaleConfig? = null

    override val binding: HeatmapCardBinding =
        HeatmapCardBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: Any) {
        model as LayerTabsViewModel

        super.bind(model)

        disposables.e()

        s.Y(model.selectionSubject
            .hide()
            .observeOnMain()
            .subscribe(HeatmapFunctionConsumer(this::updateScale),
                HeatmapFunctionConsumer(HeatmapErrorLogFunction)), disposables)

        s.Y(model.loadingSubject
            .observeOnMain()
            .distinctUntilChanged()
            .subscribe(LoadingConsumer(this),
                HeatmapFunctionConsumer(LoadingErrorLogFunction)), disposables)

        findViewById<TabBarView>(ViewIds.tabBarView).bind(model.tabs)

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

        val buckets = scale.scale?.formatBuckets() ?: return
        val colors = scale.colors?.toList() ?: return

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

        addScaleLabel("No Data" to r0.h.e.a.b(this.context, R.color.no_data_fill), binding.controlsLayout)
    }
}
