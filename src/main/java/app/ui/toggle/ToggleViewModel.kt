/*
 * Two-sided toggle model that holds the current side. On each real change it publishes the side to
 * selectionSubject, calls onSideChanged and refreshes all bindings.
 */
package app.ui.toggle

import io.reactivex.subjects.PublishSubject
import androidx.databinding.BaseObservable

class ToggleViewModel(
    val leftTitle: String,
    val rightTitle: String,
    initialState: ToggleSide = ToggleSide.Left,
    val onSideChanged: ((ToggleSide) -> Unit)? = null
): BaseObservable() {

    /**
     * A PublishSubject gives subscribers only changes made after they subscribe, never the initial
     * side.
     */
    val selectionSubject = PublishSubject.create<ToggleSide>()

    var side: ToggleSide = initialState
        private set

    init {
        selectionSubject.hide()
    }

    fun setSide(side: ToggleSide) {
        // Setting the current side again emits nothing and skips the callback.
        if (side == this.side) return

        this.side = side
        this.selectionSubject.onNext(side)
        this.onSideChanged?.invoke(side)

        notifyChange()
    }

    enum class ToggleSide {
        Left,
        Right
    }

}
