/*
 * Koin factory object that builds a new PlaceCoverageManager on each call without reading its
 * definition parameters.
 */
package c.a.a.c.modules

import app.place.coverage.PlaceCoverageManager

object TrackerFactory : (org.koin.core.parameter.DefinitionParameters) -> PlaceCoverageManager {
    override fun invoke(parameters: org.koin.core.parameter.DefinitionParameters): PlaceCoverageManager = PlaceCoverageManager()
}
