/*
 * Hosts a horizontally scrolling list of saved homes in a frame layout and connects it to a
 * SavedHomesViewModel through data binding. The layout manager and edge spacing are set once, at
 * construction. Binding then attaches the model's data and a tooltip click handler on the
 * empty-state text.
 */
package app.findagent.savedhomes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldavan.veldavan.R
import app.list.GridEdgeItemDecoration
import app.ui.BindingFrameLayout
import app.databinding2.SavedHomesSelectionBinding

/**
 * Sit on a property details card page. Shows saved homes by user
 */

class SavedHomesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindingFrameLayout<SavedHomesSelectionBinding, SavedHomesViewModel>(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true makes the inflated layout a child of this frame.
     */
    override val binding: SavedHomesSelectionBinding =
        SavedHomesSelectionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.savedHomesList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(GridEdgeItemDecoration(R.dimen.default_padding, R.dimen.default_padding))
        }
    }

    override fun bind(item: SavedHomesViewModel) {
        val model = item as SavedHomesViewModel
        // Work is done only when a model that is not equal to the current one arrives. Rebinding
        // the same model leaves the listener and bindings untouched.
        if (viewModel != model) {
            viewModel = model
            binding.setModel(model)

            binding.emptyText.setOnClickListener(SavedHomesTooltipClickListener(this, model))

            // Applies pending binding changes at once instead of waiting for the next frame.
            binding.executePendingBindings()
        }
    }

}
