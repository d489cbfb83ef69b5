/*
 * Maps Full to true, and Partial or None to false.
 */
package app.place.coverage

import io.reactivex.functions.Function

object FullCoverageMapper : Function<PlaceCoverageManager.TileCoverage, Boolean> {
    override fun apply(p: PlaceCoverageManager.TileCoverage): Boolean {
        return p == PlaceCoverageManager.TileCoverage.Full
    }
}
