package c.a.a.c.modules

import android.content.Context
import android.content.res.Resources

class ResourcesFactory(private val scope: v.a.c.a.a) : (v.a.a.e.a) -> Resources {
    override fun invoke(parameters: v.a.a.e.a): Resources {
        return (scope.f.a.c(v.a.a.a.g("", Context::class, null, v.a.a.e.b.c)) as Context).resources
    }
}
