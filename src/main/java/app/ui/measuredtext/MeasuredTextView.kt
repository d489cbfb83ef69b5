/*
 * A frame view that inflates a bottom-tab binding into itself and measures its text view on
 * demand, so the text's width and x can be read before a layout pass. Clicks are forwarded to the
 * bound model's ensureSelected.
 */
package app.ui.measuredtext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.adapter.ViewBinder
import app.databinding2.ViewBottomTabBinding
import app.ui.util.measureView
import tabs.selector.tab.TabViewModel

class MeasuredTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), ViewBinder<TextItemModel> {

    private val binding: ViewBottomTabBinding

    private var viewModel: TabViewModel? = null

    init {
        binding = ViewBottomTabBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // WRAP_CONTENT width with weight 1 only has effect inside a LinearLayout parent, where
        // this view shares the spare width with its siblings.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
            1f
        )

        setOnClickListener {
            viewModel?.ensureSelected()
        }
    }

    fun ensureMeasured() {
        // A width of 0 counts as not yet measured, so text that really measures 0 wide is measured
        // again on every call.
        if (binding.heavyText.measuredWidth == 0) {
            binding.heavyText.measureView()
        }
    }

    override fun bind(viewModel: TextItemModel) {
        this.viewModel = viewModel
        binding.setViewModel(viewModel)
        // Applies the new values now instead of on the next frame, so reads made right after bind
        // see them.
        binding.executePendingBindings()
    }

    fun getTextView(): TextView = binding.heavyText
    fun getTextWidth(): Int {
        ensureMeasured()
        return binding.heavyText.measuredWidth
    }
    fun getTextX(): Float {
        ensureMeasured()
        return binding.heavyText.x
    }

}
