/*
 * View model holding a filter-selection callback and a filter-list supplier, which do nothing and
 * supply an empty list until callers replace them.
 */
package app.filter.ui2

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsUtility
import org.koin.core.KoinComponent
import com.veldavan.dal.network.services.bootstrap.models.FilterDefinition

internal class FilterDefinitionViewModel : ViewModel(), KoinComponent {
    var onFilterSelected: (FilterDefinition) -> Unit = {}

    /**
     * Analytics comes from the Koin container on first use.
     */
    val analyticsUtility by lazy {
        getKoin().get<AnalyticsUtility>()
    }

    var filterListSupplier: () -> List<FilterDefinition> = { listOf() }
}
