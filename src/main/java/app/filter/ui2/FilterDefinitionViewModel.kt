package app.filter.ui2

import app.analytics.AnalyticsUtility
import com.veldavan.dal.network.services.bootstrap.models.FilterDefinition

internal class FilterDefinitionViewModel : r0.p.x(), v.a.f.a {
    var onFilterSelected: (FilterDefinition) -> Unit = {}

    val analyticsUtility by lazy {
        getKoin().a.c(v.a.a.a.g("", AnalyticsUtility::class, null, v.a.a.e.b.c)) as AnalyticsUtility
    }

    var filterListSupplier: () -> List<FilterDefinition> = { listOf() }
}
