/*
 * No-op Action for RxJava callbacks that need no completion handling.
 */
package app.saved

import io.reactivex.functions.Action

object EmptyRunnable : Action {
	override fun run() {
	}
}
