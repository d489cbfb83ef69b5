/*
 * Shows a home dialog list item by inflating its data-binding layout into this FrameLayout and
 * forwarding taps on the whole view to the bound view model's tap subject. bind must run before
 * any tap is reported.
 */
package app.ui.homedialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.ThisHomeDialogBinding

internal class HomeDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), ViewBinder<HomeDialogViewModel> {

    private val binding = ThisHomeDialogBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: HomeDialogViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Taps before bind find viewModel null and are dropped.
        setOnClickListener { viewModel?.onTapSubject?.onNext(Unit) }
    }

    override fun bind(viewModel: HomeDialogViewModel) {
        with(viewModel as HomeDialogViewModel) {
            this@HomeDialogView.viewModel = this
            binding.setModel(this)
            // Applies the bindings now instead of waiting for the next frame.
            binding.executePendingBindings()
        }
    }
}
