/*
 * Shows a ResultItem through a data-binding layout and turns clicks anywhere on the view into
 * calls of the bound item's callback.
 */
package app.search.result

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.AddressResultBinding

class ResultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<ResultItem> {

    private val binding = AddressResultBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: ResultItem? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Reads the stored item at click time and passes that item to its own onItemClick; nothing
        // happens before bind or when the callback is null.
        setOnClickListener { viewModel?.run { onItemClick?.invoke(this) } }
    }

    override fun bind(item: ResultItem) {
        viewModel = item as ResultItem
        with(binding) {
            setViewModel(item)
            executePendingBindings()
        }
    }
}
