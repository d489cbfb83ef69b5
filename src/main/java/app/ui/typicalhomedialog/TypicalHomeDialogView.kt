/*
 * Shows a typical home dialog list item by inflating its data-binding layout into this FrameLayout
 * and forwarding taps on the whole view to the bound view model's tap subject. bind must run
 * before any tap is reported.
 */
package app.ui.typicalhomedialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.TypicalHomeDialogBinding

internal class TypicalHomeDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), ViewBinder<TypicalHomeDialogViewModel> {

    private val binding = TypicalHomeDialogBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: TypicalHomeDialogViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Taps before bind find viewModel null and are dropped.
        setOnClickListener { viewModel?.onTapSubject?.onNext(Unit) }
    }

    override fun bind(viewModel: TypicalHomeDialogViewModel) {
        with(viewModel as TypicalHomeDialogViewModel) {
            this@TypicalHomeDialogView.viewModel = this
            binding.setItem(this)
            // Applies the bindings now instead of waiting for the next frame.
            binding.executePendingBindings()
        }
    }
}
