package app.avm.breakdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.ViewAvmBreakdownDetailViewBinding

class BreakdownDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ViewBinder {
    private val binding: ViewAvmBreakdownDetailViewBinding

    init {
        binding = ViewAvmBreakdownDetailViewBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    override fun bind(viewModel: Any) {
        binding.item = viewModel as BreakdownDetailItem
        binding.executePendingBindings()
    }
}
