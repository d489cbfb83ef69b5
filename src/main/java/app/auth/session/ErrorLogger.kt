/*
 * Shared error handler that sends any Throwable to Timber's error log.
 */
package app.auth.session

import timber.log.Timber

val ErrorLogger: (Throwable) -> Unit = { e -> Timber.e(e) }
