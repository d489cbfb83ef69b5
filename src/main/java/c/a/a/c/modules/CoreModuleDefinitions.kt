package c.a.a.c.modules

import app.preferences.Preferences
import app.resources.style.AnalyticsEvents

object CoreModuleDefinitions : (v.a.c.a.a) -> Unit {
    override fun invoke(builder: v.a.c.a.a) {
        // Mask 140 leaves the arguments passed as null here at their defaults.
        builder.a_4.add(v.a.c.b.b("", Preferences::class, null, null, v.a.c.b.c_2.Single, false, false, null,
            CacheStoreFactory, 140))
        builder.a_4.add(v.a.c.b.b("", AnalyticsEvents::class, null, null, v.a.c.b.c_2.Single, false, false, null,
            AnalyticsFactory(builder), 140))
    }
}
