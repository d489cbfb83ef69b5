/*
 * Hosts a vertical RecyclerView whose content comes from an AvmListModel through data binding,
 * with light dividers between detail rows. bind swaps in a model only when a different instance
 * arrives, so rebinding the same model leaves the inner list as it is.
 */
package app.avm.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ViewBinder
import app.databinding2.ValueBinding

class AvmListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ViewBinder<AvmListModel> {

    private val binding: ValueBinding
    private var model: AvmListModel? = null

    init {
        binding = ValueBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.valueRecycler.layoutManager = LinearLayoutManager(context,
                                                                 LinearLayoutManager.VERTICAL,
                                                                 false)
        // With nested scrolling off, the enclosing list does the scrolling while this one lays out
        // its rows.
        binding.valueRecycler.isNestedScrollingEnabled = false
        binding.valueRecycler.addItemDecoration(LightDividerDecoration(context))
        // With clipping off, children and decorations may draw beyond this frame's bounds and
        // padding.
        clipChildren = false
        clipToPadding = false
    }

    override fun bind(viewModel: AvmListModel) {
        val item = viewModel as AvmListModel
        // AvmListModel does not override equals, so this compares instances.
        if (model != item) {
            model = item
            binding.valueModel = item
            binding.executePendingBindings()
        }
    }
}
