/*
 * Logs the Throwable from failed Rx subscriptions at Timber's error level.
 */
package app.di

import io.reactivex.functions.Consumer

val LogErrorConsumer: Consumer<Throwable> = Consumer { timber.log.Timber.e(it) }
