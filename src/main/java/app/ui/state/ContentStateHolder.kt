package app.ui.state

import io.reactivex.subjects.BehaviorSubject

class ContentStateHolder() {
    enum class State {
        EMPTY,
        DATA,
    }

    val currentStateSubject = BehaviorSubject.createDefault(State.DATA)

    init {
        currentStateSubject.hide()
    }

    fun getState(): State {
        return currentStateSubject.value ?: State.DATA
    }

    fun setState(state: State) {
        if (currentStateSubject.value == state) return
        currentStateSubject.onNext(state)
    }
}
