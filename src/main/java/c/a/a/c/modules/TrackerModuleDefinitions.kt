package c.a.a.c.modules

import app.place.coverage.PlaceCoverageManager

object TrackerModuleDefinitions : (org.koin.core.module.Module) -> Unit {
    override fun invoke(builder: org.koin.core.module.Module) {
        // Mask 140 leaves the arguments passed as null here at their defaults.
        builder.single<PlaceCoverageManager> { TrackerFactory(it) }
    }
}
