package c.a.a.c.modules

import android.content.res.Resources

object ResourcesModuleDefinitions : (v.a.c.a.a) -> Unit {
    override fun invoke(builder: v.a.c.a.a) {
        // Mask 140 leaves the arguments passed as null here at their defaults.
        builder.a_4.add(v.a.c.b.b("", Resources::class, null, null, v.a.c.b.c_2.Single, false, false, null,
            ResourcesFactory(builder), 140))
    }
}
