/*
 * Returns the given Single itself, so it fits where an RxJava Function from a Single of rows to
 * the same type is needed.
 */
package app.search.places

import app.adapter.ListItem
import io.reactivex.Single
import io.reactivex.functions.Function

object PassThroughMapper : Function<Single<List<ListItem>>, Single<List<ListItem>>> {
   override fun apply(single: Single<List<ListItem>>): Single<List<ListItem>> {
      return single
   }
}
