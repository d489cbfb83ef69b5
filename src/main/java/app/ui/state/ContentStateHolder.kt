/*
 * Holds whether content is EMPTY or DATA in a BehaviorSubject that starts at DATA, so each new
 * subscriber gets the current state at once.
 */
package app.ui.state

import io.reactivex.subjects.BehaviorSubject

class ContentStateHolder() {
    enum class ContentState {
        EMPTY,
        DATA,
    }

    val currentStateSubject = BehaviorSubject.createDefault(ContentState.DATA)

    init {
        currentStateSubject.hide()
    }

    fun getState(): ContentState {
        return currentStateSubject.value ?: ContentState.DATA
    }

    fun setState(state: ContentState) {
        // Setting the same state again is dropped, so subscribers see only real changes.
        if (currentStateSubject.value == state) return
        currentStateSubject.onNext(state)
    }
}
