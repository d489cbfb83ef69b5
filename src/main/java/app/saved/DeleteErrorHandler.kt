package app.saved

import io.reactivex.functions.Consumer
import v0.a.a.d

class DeleteErrorHandler<T>(private val owner: SavedSearchItem) : Consumer<T> {

	override fun accept(t: T) {
		val th: Throwable = t as Throwable
		d.d(th)
		owner.deleting = false
		owner.notifyPropertyChanged(59)
	}

}
