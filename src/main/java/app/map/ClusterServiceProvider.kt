package app.map

import app.map.search.SearchModel

class ClusterServiceProvider(
        private val component: v.a.f.a,
        private val name: String,
        qualifier: v.a.a.h.a?,
        private val function: Function0<*>) : Function0<SearchModel> {

    // The qualifier argument is not used; the lookup always passes null.
    private val qualifier: v.a.a.h.a? = null

    override fun invoke(): SearchModel {
        val koin = component.getKoin()
        return koin.a.c(v.a.a.a.g(name, SearchModel::class, qualifier, function))
    }
}
