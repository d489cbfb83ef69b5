/*
 * Shows one question as a vertical recycler whose first row is the question's prompt and whose
 * other rows are its answers. The adapter is given one delegate per row model class, pairing
 * PromptViewModel with PromptView and AnswerViewModel with AnswerView. Bind flattens a
 * QuestionViewModel into that list and replaces the adapter's items only when a model not equal to
 * the current one arrives. The recycler's layout manager and adapter are set once in init, before
 * any bind.
 */
package app.address.picker.empty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemAdapter
import app.adapter.ClassMatchDelegate
import app.adapter.ListItem
import app.adapter.ViewBinder
import app.ui.answer.AnswerView
import app.ui.answer.AnswerViewModel
import app.address.picker.empty.prompt.PromptView
import app.address.picker.empty.prompt.PromptViewModel
import app.databinding2.QuestionnaireQuestionBinding

class QuestionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<QuestionViewModel> {

  private val binding = QuestionnaireQuestionBinding.inflate(LayoutInflater.from(context), this, true)

  private var viewModel: QuestionViewModel? = null

  private val adapter = ItemAdapter(
    listOf(
      ClassMatchDelegate(PromptViewModel::class.java, PromptView::class.java),
      ClassMatchDelegate(AnswerViewModel::class.java, AnswerView::class.java)
    )
  )

  override fun bind(viewModel: QuestionViewModel) {
    if (this.viewModel != viewModel) {
      this.viewModel = viewModel

      val items = mutableListOf<ListItem>()
      // The prompt goes first so it sits above the answers, so a question with 3 answers yields 4
      // rows.
      items.add(viewModel.questionViewModel)
      items.addAll(viewModel.answerViewModels)
      adapter.replaceItems(items)
      binding.executePendingBindings()
    }
  }

  init {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    binding.answersRecycler.layoutManager =
      LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    binding.answersRecycler.adapter = adapter
  }
}
