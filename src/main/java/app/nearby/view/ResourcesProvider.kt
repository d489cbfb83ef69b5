package app.nearby.view

import android.content.res.Resources

class ResourcesProvider(val scope: v.a.f.a, val name: String, qualifier: v.a.a.h.a?, val block: () -> Resources) : () -> Resources {
    // The qualifier is always looked up as null
    val parameters: v.a.a.h.a? = null

    override fun invoke(): Resources {
        return scope.koin.a.c(v.a.a.a.g(name, Resources::class, parameters, block))
    }
}
