/*
 * Hosts one settings group as a vertical RecyclerView inside a FrameLayout, inflating its
 * data-binding layout at construction. The layout manager and divider decoration are set once in
 * init, and bind hands the SettingsGroupViewModel to the binding and flushes it so the layout can
 * read it at once.
 */
package app.settings.group

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewBinder
import app.databinding2.SettingsGroupBinding
import app.settings.GroupDividerDecoration

class SettingsGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), ViewBinder<SettingsGroupViewModel> {

    /**
     * Inflated with attachToParent true, so the layout root becomes a child of this view while
     * this property initializes, before init runs.
     */
    val binding: SettingsGroupBinding = SettingsGroupBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Vertical and not reversed; the decoration is added once here, so repeated bind calls
        // never stack extra dividers.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(GroupDividerDecoration(context))
    }

    override fun bind(viewModel: SettingsGroupViewModel) {
        val itemViewModel = viewModel
        binding.setSettingsGroup(itemViewModel)
        // Applies the new model immediately instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}
