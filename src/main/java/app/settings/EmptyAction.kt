/*
 * A no-op RxJava Action; run returns immediately with no side effects.
 */
package app.settings

import io.reactivex.functions.Action

internal object EmptyAction : Action {
  override fun run() {
  }
}
