/*
 * Logs any error passed to it through Timber and returns nothing.
 */
package app.commute.search

import timber.log.Timber

internal object ErrorLogFunction : Function1<Throwable,Unit>
{
    override fun invoke(e: Throwable)
    {
        Timber.e(e)
    }
}
