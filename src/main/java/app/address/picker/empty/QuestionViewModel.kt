package app.address.picker.empty

import app.adapter.ListItem
import app.ui.answer.AnswerViewModel
import app.address.picker.empty.prompt.PromptViewModel
import c.e.a.a.d.o.s
import s0.a.l0.BehaviorSubject

class QuestionViewModel(
  val questionId: String,
  val questionViewModel: PromptViewModel,
  val answerViewModels: List<AnswerViewModel>
) : r0.k.a(), ListItem {

  private val disposables = s0.a.c0.b()
  val hasSelectedAnswer = BehaviorSubject.createDefault(false)
  var selectedAnswer: AnswerViewModel? = null

  init {
    answerViewModels.forEach { answer ->
      s.Y(
        answer.onSelect
          .subscribe(this::onAnswerSelected, v0.a.a::e),
        disposables
      )
    }
  }

  private fun onAnswerSelected(answer: AnswerViewModel) {
    // 224 and 39 are the binding ids refreshed when an answer's checked state changes
    answerViewModels.forEach {
      it.checked = false
      it.p(224)
      it.p(39)
    }

    answer.checked = true
    answer.p(224)
    answer.p(39)

    selectedAnswer = answer
    hasSelectedAnswer.onNext(true)
  }

  override fun areContentsTheSame(item: ListItem) = true

  override fun areItemsTheSame(item: ListItem) =
    item is QuestionViewModel && item.questionViewModel.title == questionViewModel.title
      && item.selectedAnswer?.title == selectedAnswer?.title
}
