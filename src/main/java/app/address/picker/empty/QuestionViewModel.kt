/*
 * Keeps single-choice selection for one question by subscribing to each answer's clicks. On a
 * click it unchecks all answers, checks the clicked one, stores it as selectedAnswer and emits
 * true on hasSelectedAnswer.
 */
package app.address.picker.empty

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.ui.answer.AnswerViewModel
import app.address.picker.empty.prompt.PromptViewModel
import app.rx.disposedBy
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import io.reactivex.subjects.BehaviorSubject

class QuestionViewModel(
  val questionId: String,
  val questionViewModel: PromptViewModel,
  val answerViewModels: List<AnswerViewModel>
) : BaseObservable(), ListItem {

  private val disposables = CompositeDisposable()
  /**
   * A BehaviorSubject, so a new subscriber gets the current value at once, which is false until
   * the first click.
   */
  val hasSelectedAnswer = BehaviorSubject.createDefault(false)
  var selectedAnswer: AnswerViewModel? = null

  init {
    answerViewModels.forEach { answer ->
      answer.clicks
          .subscribe(this::onAnswerSelected) { Timber.e(it) }
          .disposedBy(disposables)
    }
  }

  private fun onAnswerSelected(answer: AnswerViewModel) {
    // 224 and 39 are the binding ids refreshed when an answer's checked state changes
    answerViewModels.forEach {
      it.checked = false
      it.notifyPropertyChanged(224)
      it.notifyPropertyChanged(39)
    }

    // Set after the loop has cleared every answer, so the clicked one ends up the only checked
    // answer.
    answer.checked = true
    answer.notifyPropertyChanged(224)
    answer.notifyPropertyChanged(39)

    selectedAnswer = answer
    hasSelectedAnswer.onNext(true)
  }

  override fun areContentsTheSame(item: ListItem) = true

  /**
   * The selected answer's title is part of identity, so the same question with a changed selection
   * counts as a different item.
   */
  override fun areItemsTheSame(item: ListItem) =
    item is QuestionViewModel && item.questionViewModel.title == questionViewModel.title
      && item.selectedAnswer?.title == selectedAnswer?.title
}
