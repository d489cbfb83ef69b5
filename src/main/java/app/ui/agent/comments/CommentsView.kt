package app.ui.agent.comments

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import app.databinding2.ViewFindAgentCommentsBinding
import app.ui.BindingFrameLayout

internal class CommentsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindingFrameLayout<ViewFindAgentCommentsBinding, CommentsViewModel>(
    context, attrs, defStyleAttr
) {

    override val binding: ViewFindAgentCommentsBinding =
        ViewFindAgentCommentsBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onBind(item: CommentsViewModel) {
        binding.editText.onFocusChangeListener = CommentsFocusListener(item)
        binding.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.editText.setRawInputType(InputType.TYPE_CLASS_TEXT)
    }
}
