/*
 * Lets a value pass only while the card's scrollState is zero or unset.
 */
package app.photos

import io.reactivex.functions.Predicate

class ZeroCountPredicate(private val viewModel: PropertyCardItem) : Predicate<Unit> {
  override fun test(t: Unit): Boolean {
    return (viewModel.scrollState.value ?: 0) == 0
  }
}
