/*
 * A tab view that inflates TabBinding into itself, binds a TabViewModel and selects that model on
 * click. Its getters for text size and position first measure the title, so they return numbers
 * before a layout pass.
 */
package tabs.selector.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.adapter.ViewBinder
import app.databinding2.TabBinding
import app.ui.util.measureView

class TabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<TabViewModel> {

    val binding = TabBinding.inflate(LayoutInflater.from(context), this, true)

    val textView: TextView
        get() = binding.titleText

    val textWidth: Int
        get() {
            measureText()
            return binding.titleText.measuredWidth
        }
    val textHeight: Int
        get() {
            measureText()
            return binding.titleText.measuredHeight
        }
    val textY: Float
        get() {
            measureText()
            return binding.titleText.y
        }
    val textX: Float
        get() {
            measureText()
            return binding.titleText.x
        }

    var viewModel: TabViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Clicks use ensureSelected, so an already selected tab does not emit again.
        setOnClickListener { viewModel?.ensureSelected() }
    }

    // Measures the text once so its size and position can be read before layout
    private fun measureText() {
        // Measurement runs only while the measured width is still zero; after that the stored
        // measurements are returned.
        if (binding.titleText.measuredWidth == 0) {
            binding.titleText.measureView()
        }
    }

    /**
     * Keeps the model for the click handler and applies pending binding updates immediately
     * instead of on the next frame.
     */
    override fun bind(viewModel: TabViewModel) {
        this.viewModel = viewModel
        binding.setTab(viewModel)
        binding.executePendingBindings()
    }
}
