package c.a.a.c.modules

import app.place.coverage.PlaceCoverageManager

object TrackerFactory : (v.a.a.e.a) -> PlaceCoverageManager {
    override fun invoke(parameters: v.a.a.e.a): PlaceCoverageManager = PlaceCoverageManager()
}
