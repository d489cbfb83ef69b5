/*
 * A function object that logs any Throwable it is given at error level through Timber.
 */
package app.photos

import timber.log.Timber

object ErrorLogReference : Function1<Throwable, Unit> {
  override fun invoke(p1: Throwable) {
    Timber.e(p1)
  }
}
