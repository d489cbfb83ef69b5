/*
 * A Kotlin function that logs a Throwable with Timber, shared through instance.
 */
package activities.detail

import timber.log.Timber

class ErrorLogFunction private constructor(): Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) = Timber.e(throwable)
    
    companion object {
        val instance = ErrorLogFunction()
    }
}
