/*
 * RxJava error mapper that replaces any Throwable with an empty list and does not read the error.
 */
package app.search.places

import app.adapter.ListItem
import io.reactivex.functions.Function

object EmptyListFallbackMapper : Function<Throwable, List<ListItem>> {
   override fun apply(error: Throwable): List<ListItem> {
      return emptyList()
   }
}
