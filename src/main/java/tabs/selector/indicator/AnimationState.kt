/*
 * Indicator state: a target position, a speed factor of 15, an enabled flag, and firstLoad, whose
 * every assignment notifies bindings even when the value is unchanged.
 */
package tabs.selector.indicator

import androidx.databinding.BaseObservable
import kotlin.properties.Delegates

class AnimationState : BaseObservable() {
    val speed = 15f

    var position: SelectorPositionModel? = null

    var firstLoad by Delegates.observable(true) { _, _, _ ->
        notifyPropertyChanged(290)
    }

    var enabled = true
}
