package app.property.map

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Observable flag that calls back into the view model with two property ids whenever its value changes.
 */
class LotSizeVisibleProperty(val initialValue: Boolean,
                             initial: Boolean,
                             val viewModel: PropertyMapItem
) : ObservableProperty<Boolean>(initial) {
    /**
     * Both ids are notified together, and only on a real change; assigning the current value again
     * notifies nothing.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (newValue != oldValue) {
            viewModel.notifyPropertyChanged(179)
            viewModel.notifyPropertyChanged(250)
        }
    }
}
