/*
 * Turns a stream of FinishState values into the footer button's label and readiness, and holds
 * continueClicks for the view to push taps into. Loading shows a loading label, Ready and
 * NeedsAnswers both show Continue, and only Ready sets isReady to true.
 */
package app.address.picker.footer

import app.adapter.ListItem
import androidx.databinding.BaseObservable
import app.rx.disposedBy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class FinishViewModel(
  state: Observable<FinishState>
) : BaseObservable(), ListItem {

  enum class FinishState {
    Loading, Ready, NeedsAnswers
  }

  private val disposables = CompositeDisposable()
  val continueClicks = PublishSubject.create<Unit>()

  var buttonText = "Continue"
    private set

  var isReady = false

  init {
    // 31 and 29 are the binding ids of buttonText and isReady
    state.distinctUntilChanged()
        .subscribe({
          when (it) {
            FinishState.Loading -> {
              buttonText = "Loading..."
              notifyPropertyChanged(31)
            }
            FinishState.Ready, FinishState.NeedsAnswers -> {
              buttonText = "Continue"
              notifyPropertyChanged(31)
            }
          }

          isReady = it == FinishState.Ready
          notifyPropertyChanged(29)
        }, Timber::e)
      .disposedBy(disposables)
  }

  override fun areContentsTheSame(item: ListItem) = true
  override fun areItemsTheSame(item: ListItem) = item is FinishViewModel
}
