package app.filter.ui2

import app.analytics.AnalyticsUtility
import app.filter.selection.ActiveFilterSet
import app.filter.selection.FilterSelection

class FilterViewModel : r0.p.x(), v.a.f.a {

    // Resolved from the Koin container on first access
    val analyticsUtility: AnalyticsUtility by lazy {
        getKoin().a.c<AnalyticsUtility>(v.a.a.a.g("", AnalyticsUtility::class, null, v.a.a.e.b.c))
    }

    val activeFilterSubject = s0.a.l0.a<ActiveFilterSet>()

    val disposables = s0.a.c0.b()
    lateinit var query: s0.a.n<String>
    var actions = FilterActions(EmptyActionLambda, NoOpActionLambda.NO_OP_ZERO, NoOpActionLambda.NO_OP_ONE)

    override fun getKoin(): v.a.a.c_2 = s0.a.i0.a.g()

        class FilterActions(
            selectAction: () -> Unit,
            editAction: (FilterSelection) -> Unit,
            removeAction: (FilterSelection) -> Unit
        ) {
            var onSelect = selectAction
            var onEdit: (FilterSelection) -> Unit = editAction
            var onRemove: (FilterSelection) -> Unit = removeAction
        }
}
