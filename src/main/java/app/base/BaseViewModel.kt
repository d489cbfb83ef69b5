package app.base

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

/**
 * Base of the screen view models: an androidx [ViewModel] whose properties are observable by data binding
 * (the subclasses call [notifyPropertyChanged] with the BR ids of the values they change).
 * Subclasses release what they hold in [dispose] / [clear] / [onCleared]; [onClose] is called when the screen closes.
 */
open class BaseViewModel : ViewModel(), Observable {

    @Transient
    private var callbacks: PropertyChangeRegistry? = null

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            val registry = callbacks ?: PropertyChangeRegistry().also { callbacks = it }
            registry.add(callback)
        }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            callbacks?.remove(callback)
        }
    }

    /** Notifies listeners that all properties of this instance have changed. */
    fun notifyChange() {
        synchronized(this) { callbacks }?.notifyCallbacks(this, 0, null)
    }

    /** Notifies listeners that the property with the given BR id has changed. */
    fun notifyPropertyChanged(fieldId: Int) {
        synchronized(this) { callbacks }?.notifyCallbacks(this, fieldId, null)
    }

    open fun onClose() {}

    open fun dispose() {}

    open fun clear() {}

    override fun onCleared() {
        dispose()
        clear()
    }
}
