/*
 * Binds a comments view model to the comments layout, which is inflated once at construction; each
 * bind attaches focus logging for that item and sets the keyboard up for text with a Done action.
 */
package app.ui.agent.comments

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import app.databinding2.FindAgentCommentsBinding
import app.ui.BindingFrameLayout

internal class CommentsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindingFrameLayout<FindAgentCommentsBinding, CommentsViewModel>(
    context, attrs, defStyleAttr
) {

    override val binding: FindAgentCommentsBinding =
        FindAgentCommentsBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onBind(item: CommentsViewModel) {
        // A new listener is made per bind, so a reused view logs for the item bound last.
        binding.commentsEditText.onFocusChangeListener = CommentsFocusListener(item)
        binding.commentsEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        // setRawInputType changes only the keyboard type, leaving the layout's text display
        // settings in place.
        binding.commentsEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
    }
}
