/*
 * Logs a delete failure, clears the owner's deleting flag and notifies its observers of a property
 * change.
 */
package app.saved

import io.reactivex.functions.Consumer
import timber.log.Timber

class DeleteErrorHandler<T>(private val owner: SavedSearchItem) : Consumer<T> {

	override fun accept(t: T) {
		val th: Throwable = t as Throwable
		Timber.e(th)
		owner.deleting = false
		owner.notifyPropertyChanged(59)
	}

}
