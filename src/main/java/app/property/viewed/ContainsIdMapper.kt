/*
 * Maps a set of ids to whether it contains the given id.
 */
package app.property.viewed

import io.reactivex.functions.Function

class ContainsIdMapper(private val id: Long) : Function<Set<Long>, Boolean> {

  override fun apply(ids: Set<Long>): Boolean = ids.contains(id)
}
