package c.a.a.c.modules

import android.content.Context
import app.preferences.Preferences
import app.resources.style.ContextStore

class AnalyticsFactory(private val scope: v.a.c.a.a) : (v.a.a.e.a) -> ContextStore {
    override fun invoke(parameters: v.a.a.e.a): ContextStore {
        val context = scope.f.a.c(v.a.a.a.g("", Context::class, null, v.a.a.e.b.c)) as Context
        val preferences = scope.f.a.c(v.a.a.a.g("", Preferences::class, null, v.a.a.e.b.c)) as Preferences
        return ContextStore(context, preferences)
    }
}
