package tabs.selector.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.adapter.ViewBinder
import app.databinding2.ViewTabBinding
import app.ui.util.measureView

class TabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<TabViewModel> {

    private val binding = ViewTabBinding.inflate(LayoutInflater.from(context), this, true)

    val textView: TextView
        get() = binding.heavyText

    val textWidth: Int
        get() {
            measureText()
            return binding.heavyText.measuredWidth
        }
    val textHeight: Int
        get() {
            measureText()
            return binding.heavyText.measuredHeight
        }
    val textY: Float
        get() {
            measureText()
            return binding.heavyText.y
        }
    val textX: Float
        get() {
            measureText()
            return binding.heavyText.x
        }

    private var viewModel: TabViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setOnClickListener { viewModel?.ensureSelected() }
    }

    // Measures the text once so its size and position can be read before layout
    private fun measureText() {
        if (binding.heavyText.measuredWidth == 0) {
            binding.heavyText.measureView()
        }
    }

    override fun bind(viewModel: TabViewModel) {
        this.viewModel = viewModel
        binding.tab = viewModel
        binding.executePendingBindings()
    }
}
