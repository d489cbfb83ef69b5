/*
 * Holds shared filter-screen state: a subject replaying the latest FilterSelectionSet, a
 * disposable container, a query stream and replaceable select, edit and remove callbacks. The
 * callbacks start as do-nothing functions, so they can be invoked before real handlers are
 * assigned.
 */
package app.filter.ui2

import app.analytics.AnalyticsUtility
import androidx.lifecycle.ViewModel
import app.filter.selection.FilterSelectionSet
import app.filter.selection.FilterSelection
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent

class FilterViewModel : ViewModel(), KoinComponent {

    // Resolved from the Koin container on first access
    val analyticsUtility: AnalyticsUtility by lazy {
        getKoin().get<AnalyticsUtility>()
    }

    /**
     * Each new subscriber immediately receives the most recent selection set, for example the one
     * pushed by ActiveFilterConsumer.
     */
    val activeFilterSubject = BehaviorSubject.create<FilterSelectionSet>()

    val disposables = CompositeDisposable()
    /**
     * Must be assigned before it is read, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var query: Observable<String>
    var actions = FilterActions(EmptyActionLambda, NoOpActionLambda.NO_OP_ZERO, NoOpActionLambda.NO_OP_ONE)

        class FilterActions(
            selectAction: () -> Unit,
            editAction: (FilterSelection) -> Unit,
            removeAction: (FilterSelection) -> Unit
        ) {
            // Each callback is a var, so callers can replace one handler without rebuilding the
            // whole FilterActions.
            var onSelect = selectAction
            var onEdit: (FilterSelection) -> Unit = editAction
            var onRemove: (FilterSelection) -> Unit = removeAction
        }
}
