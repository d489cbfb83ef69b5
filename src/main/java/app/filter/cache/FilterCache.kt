/*
 * Saves filter selections to private shared preferences as a JSON map from filter id to selected
 * value strings, and rebuilds them on load. Loading decodes that map with Jackson and looks up
 * each id's definition in the bootstrap service, which is taken lazily from Koin. Ids with no
 * definition are dropped. Both methods use the same preference file and key, read from string
 * resources, so whatever cacheFilters writes is what loadCachedFilters reads.
 */
package app.filter.cache

import android.content.Context
import app.filter.selection.FilterSelection
import app.filter.selection.FilterSelectionSet
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.veldavan.dal.network.services.bootstrap.BootstrapService
import com.veldavan.veldavan.R
import org.koin.core.KoinComponent
import timber.log.Timber

class FilterCache(
  private val context: Context
) : KoinComponent {

  /**
   * The factory object runs once, on first use, and the same mapper is reused after that.
   */
  private val objectMapper: ObjectMapper by lazy<ObjectMapper>(ObjectMapperFactory)

  private val prefsName = context.getString(R.string.cached_filters_prefs)
  private val cacheKey = context.getString(R.string.cached_filters)

  /**
   * This is resolved from Koin on first access, so BootstrapService only has to be registered
   * before a cached set is loaded, not when FilterCache is built.
   */
  private val bootstrapService: BootstrapService by lazy<BootstrapService> {
    getKoin().get<BootstrapService>()
  }

  /**
   * Loads and decodes filters from shared preferences
   *
   * @return [FilterSelectionSet] if there's a valid cached set, else null
   */
  fun loadCachedFilters(): FilterSelectionSet? {
    val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    // A missing key returns null before the mapper is ever created.
    val encodedFilters: String = prefs.getString(cacheKey, null) ?: return null

    // Any Exception thrown while decoding or rebuilding is logged and returns null, so a corrupt
    // entry behaves like an empty cache.
    return try {
      val decodedFilterMap = objectMapper.readValue<HashMap<String, List<String>>>(encodedFilters, FilterMapTypeReference())

      // We get filter definitions from bootstrap before adding cached values
      val filterMap = decodedFilterMap.entries.map {
        val id = it.key
        val values = it.value

        // For example, stored {"a":["x"],"b":["y"]} where only "a" has a definition gives a set
        // holding just "a".
        val bootstrapFilterDef = bootstrapService.getFilterDef(id)

        if (bootstrapFilterDef == null) {
          null
        } else {
          val selection = FilterSelection(bootstrapFilterDef)
          selection.addSelectedValues(values)
          bootstrapFilterDef.id to selection
        }
      }
        .asSequence()
        .filterNotNull()
        .toMap()

      FilterSelectionSet(filterMap)
    } catch (e: Exception) {
      Timber.e(e)
      null
    }
  }

  /**
   * Encodes filters (id to selected values) into shared preferences, read back by [loadCachedFilters]
   */
  fun cacheFilters(filterSet: FilterSelectionSet) {
    // Only the selected values are stored, keyed by id; the definitions are supplied again by
    // bootstrap on load.
    val encodedFilters = objectMapper.writeValueAsString(filterSet.selectedFilters.mapValues { it.value.selectedValues })
    context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(cacheKey, encodedFilters).apply()
  }

  /**
   * This subclass keeps the generic type at runtime, so Jackson decodes each value as a list of
   * strings.
   */
  private class FilterMapTypeReference : TypeReference<HashMap<String, List<String>>>()

  private object ObjectMapperFactory : () -> ObjectMapper {

    override fun invoke(): ObjectMapper = ObjectMapper()
  }
}
