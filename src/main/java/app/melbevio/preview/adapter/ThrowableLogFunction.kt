/*
 * Logs each throwable at error level through Timber.
 */
package app.melbevio.preview.adapter

internal object ThrowableLogFunction : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        timber.log.Timber.e(it)
    }
}
