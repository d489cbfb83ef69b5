/*
 * A lambda that logs the given throwable at error level through Timber.
 */
package app.heatmap.scale

import timber.log.Timber

internal val LogErrorFunction = { throwable: Throwable ->
    Timber.e(throwable)
}
