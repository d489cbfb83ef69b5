/*
 * Supplies a new empty mutable collection with clusters unset on each call, as a seed for
 * accumulating results.
 */
package app.propertylist

import java.util.concurrent.Callable

object AccumulatorFactory : Callable<MapPropertiesViewModel.PropertyCollection> {
    override fun call(): MapPropertiesViewModel.PropertyCollection {
        return MapPropertiesViewModel.PropertyCollection(mutableListOf(), false)
    }
}
