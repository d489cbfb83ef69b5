/*
 * Private function that logs any Throwable it gets through Timber as an error.
 */
package app.property.lookup

import timber.log.Timber

private val ThrowableLogReference: (Throwable) -> Unit = { it -> Timber.e(it) }
