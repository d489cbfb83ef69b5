/*
 * Callable reference to convertRecentSearchesToViewModels, bound to one PlaceSearchViewModel.
 * Invoking it passes the recent searches to that receiver and returns its rows.
 */
package app.search.places

import app.adapter.ListItem
import com.veldavan.dal.search.RecentSearches
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class RecentSearchesConverterRef(receiver: PlaceSearchViewModel) : FunctionReference(1, receiver), Function1<RecentSearches, List<ListItem>> {
   override fun getName(): String {
      return "convertRecentSearchesToViewModels"
   }

   override fun getOwner(): KDeclarationContainer {
      return Reflection.getOrCreateKotlinClass(PlaceSearchViewModel::class.java)
   }

   /**
    * Name, owner class and this JVM descriptor must match the bound method, so that Kotlin
    * reflection on the reference resolves to it.
    */
   override fun getSignature(): String {
      return "convertRecentSearchesToViewModels(Lcom/veldavan/dal/search/RecentSearches;)Ljava/util/List;"
   }

   override fun invoke(p1: RecentSearches): List<ListItem> {
      return (receiver as PlaceSearchViewModel).convertRecentSearchesToViewModels(p1)
   }
}
