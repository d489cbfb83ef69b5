/*
 * Shows a heat map layer's colour scale and, when its info button is tapped, pops up a legend that
 * pairs each formatted scale bucket with a colour. The view inflates its own data binding and gets
 * its data only through bind, which stores the LayerController and hands it to the binding. The
 * click handler reads the stored controller's scale, colours and title, builds the legend list
 * with createInfoView, anchors a ChatBubblePopup on the scale title and then logs an analytics
 * event. Taps before the first bind do nothing.
 */
package com.veldavan.veldavan.search.heatmaps.scaleView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewBinder
import app.scale.LayerScaleColors
import app.map.scale.Scale
import app.ui.ChatBubblePopup
import app.databinding2.HeatMapScaleBinding
import map.layer.LayerController
import ui.scaleinfo.ScaleInfoAdapter
import ui.scaleinfo.ScaleInfoAdapter.ScaleInfo

class HeatMapScaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<LayerController> {
    private val binding = HeatMapScaleBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until the first bind call, and the click handler checks it on every tap.
     */
    private var viewModel: LayerController? = null

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.infoButton.setOnClickListener {
            this@HeatMapScaleView.viewModel?.let { layerController ->
                val scale: Scale? = layerController.layerConfig?.scale
                val layerScaleColors: LayerScaleColors? = layerController.layerConfig?.colors
                val title = layerController.title

                // The popup appears only when scale, colours and title are all present; if any is
                // missing the tap is ignored and no event is logged.
                if (scale != null && layerScaleColors != null && title != null) {
                    val contentView = createInfoView(context, scale, layerScaleColors)
                    ChatBubblePopup.create(binding.scaleTitle, title, contentView, dismissOnTouchOutside = false)
                    // The event is logged after the popup is created, and only when both the event
                    // name and the category are non-null.
                    layerController.eventName?.let {
                        layerController.eventCategory?.let { eventCategory ->
                            layerController.analyticsUtility.logEvent(
                                it,
                                eventCategory
                            )
                        }
                    }
                }
            }
        }

    }

    override fun bind(viewModel: LayerController) {
        // Binding the same controller again (by equals) returns early, so the binding is not reset
        // and pending bindings are not flushed.
        if (this.viewModel == viewModel) {
            return
        }

        this.viewModel = viewModel
        binding.setHeatMapScale(viewModel)
        // Applies the new values right away rather than on the next frame.
        binding.executePendingBindings()
    }


    private fun createInfoView(
        context: Context,
        layerScale: Scale,
        layerScaleColors: LayerScaleColors
    ): RecyclerView {
        val emptyRecyclerView = RecyclerView(context).apply {
            // Nested scrolling and overscroll glow are turned off for the list shown inside the
            // popup.
            isNestedScrollingEnabled = false
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        val formattedBuckets = layerScale.formatBuckets()
        // A scale with fewer than five buckets is only logged as a warning; the legend is still
        // built from whatever buckets exist.
        if (formattedBuckets.size < 5) {
            timber.log.Timber.w("ScaleInfoAdapter: found scale with fewer than five items.")
        }
        val colors = layerScaleColors.toList()
        val bucketIterator = formattedBuckets.iterator()
        val colorIterator = colors.iterator()
        // This count only sizes the list; the loop below stops at the shorter input, so 6 buckets
        // and 5 colours give 5 rows and the sixth bucket is dropped.
        val numBuckets = Math.min(formattedBuckets.size, colors.size)

        val infoItems = ArrayList<ScaleInfo>(numBuckets)
        while (bucketIterator.hasNext() && colorIterator.hasNext()) {
            // Colours and buckets are paired by position, so the first colour goes with the first
            // bucket, and so on.
            val color = colorIterator.next()
            val bucket = bucketIterator.next()
            infoItems.add(ScaleInfo(color, bucket))
        }

        emptyRecyclerView.adapter = ScaleInfoAdapter(infoItems)
        return emptyRecyclerView
    }
}
