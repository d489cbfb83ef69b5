package app.address.picker.footer

import app.adapter.ListItem
import c.e.a.a.d.o.s
import s0.a.l0.PublishSubject
import s0.a.n

class FinishViewModel(
  state: n<FinishState>
) : r0.k.a(), ListItem {

  enum class FinishState {
    Loading, Ready, NeedsAnswers
  }

  private val disposables = s0.a.c0.b()
  val continueClicks = PublishSubject.create<Unit>()

  var buttonText = "Continue"
    private set

  var isReady = false

  init {
    // 31 and 29 are the binding ids of buttonText and isReady
    s.Y(
      state.distinctUntilChanged()
        .subscribe({
          when (it) {
            FinishState.Loading -> {
              buttonText = "Loading..."
              p(31)
            }
            FinishState.Ready, FinishState.NeedsAnswers -> {
              buttonText = "Continue"
              p(31)
            }
          }

          isReady = it == FinishState.Ready
          p(29)
        }, v0.a.a::e),
      disposables
    )
  }

  override fun areContentsTheSame(item: ListItem) = true
  override fun areItemsTheSame(item: ListItem) = item is FinishViewModel
}
