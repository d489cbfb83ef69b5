/*
 * When the current-location row is chosen, notifies the owner of the creating
 * RecentSearchesMapper.
 */
package app.search.places

class CurrentLocationAction(val mapper: RecentSearchesMapper) : Function0<Unit> {
   override operator fun invoke() {
      mapper.owner.onCurrentLocation()
   }
}
