/*
 * Displays one valuation factor row by inflating a data-bound layout into itself and keeping the
 * last bound AvmFactorViewModel. A tap on the row opens AvmDeepDiveActivity with that model's
 * address id and type name. bind only rebinds when the incoming model differs from the one it
 * holds.
 */
package app.avm.factor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.ValueDetailBinding
import com.veldavan.veldavan.avmDeepDive.AvmDeepDiveActivity

class AvmFactorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<AvmFactorViewModel> {

    private val binding = ValueDetailBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: AvmFactorViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Taps before the first bind do nothing, because viewModel is still null.
        setOnClickListener {
            viewModel?.let {
                context.startActivity(AvmDeepDiveActivity.createIntent(context, it.addressId, it.typeName))
            }
        }
    }

    override fun bind(model: AvmFactorViewModel) {
        val viewModelTemp = model as AvmFactorViewModel
        if (viewModel != viewModelTemp) {
            viewModel = viewModelTemp

            binding.value = viewModel
            binding.executePendingBindings()
        }
    }
}
