/*
 * Binds one SavedSearch to a SavedSearchesAdapter callback. Selector 0 passes it to selectAction
 * and selector 1 passes it to removeAction.
 */
package unnamed

import com.veldavan.dal.network.services.savedSearch.SavedSearch
import c.a.a.a.e.filters.savedsearches.SavedSearchesAdapter

/**
 * search is held as Any and cast to SavedSearch only on invoke, so a wrong type fails when the
 * callback fires.
 */
class SavedSearchAction(private val selector: Int, private val target: Any,private val search:Any):Function0<Unit>{
    override operator fun invoke(){
        when (selector){
            0->(target as SavedSearchesAdapter).selectAction.invoke(search as SavedSearch)
            1->(target as SavedSearchesAdapter).removeAction.invoke(search as SavedSearch)
            else -> throw KotlinNullPointerException()
        }
    }
}
