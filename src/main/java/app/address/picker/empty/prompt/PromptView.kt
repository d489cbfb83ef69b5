/*
 * A full-width text view that displays the title of the PromptViewModel passed to bind.
 */
package app.address.picker.empty.prompt

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.ViewBinder

/**
 * Shows the [PromptViewModel.title] of a verification question.
 */
class PromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ViewBinder<PromptViewModel> {

    /**
     * Set in init so the view fills its row's width even when it is built in code and added
     * without layout params of its own.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(item: PromptViewModel) {
        text = item.title
    }
}
