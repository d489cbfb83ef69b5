/*
 * A wrap-content card that inflates the tutorial layout through data binding and displays a
 * `TutorialViewModel`. `bind` stores the model and pushes it into the binding immediately.
 */
package app.tutorial

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.TutorialBinding

class TutorialView @JvmOverloads constructor(context: Context,
                          attrs: AttributeSet? = null,
                          defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), ViewBinder<TutorialViewModel> {

    val binding: TutorialBinding
    var viewModel: TutorialViewModel? = null

    init {
        binding = TutorialBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // This lets children draw beyond the card's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * `executePendingBindings` applies the new data now rather than on the next frame.
     */
    override fun bind(viewModel: TutorialViewModel) {
        this.viewModel = viewModel
        binding.setData(viewModel)
        binding.executePendingBindings()
    }
}
