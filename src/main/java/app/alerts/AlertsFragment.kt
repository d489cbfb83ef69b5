/*
 * Shows the alert list under three tabs that filter it by alert type. onViewCreated gets the view
 * model, gives the RecyclerView an empty AlertAdapter, binds the tabs, starts observing and then
 * asks the model to sync. Each tab click sets the model's alertType and calls observeAlerts again.
 * Each emission is filtered, toggles the empty-state layout, is diffed into the adapter and
 * scrolls the list to the top. viewModel is assigned only in onViewCreated, so the tab callbacks
 * and observeAlerts need that to have run first.
 */
package app.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veldavan.dal.network.services.alerts.models.Alert
import com.veldavan.dal.network.services.alerts.models.AlertType
import app.alerts.AlertsViewModel as AlertsModel
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.views.tabs.TabBarView
import tabs.selector.TabSelectorModel
import tabs.selector.tab.TabViewModel

class AlertsFragment : Fragment() {

    companion object {
    }

    lateinit var viewModel: AlertsModel

    /**
     * Each callback reads the lateinit viewModel, so a tab must not fire before onViewCreated
     * assigns it.
     */
    val tabs = TabSelectorModel.Factory.create(listOf(
            TabViewModel("All") {
                viewModel.alertType = AlertType.ALL
                observeAlerts()
            },
            TabViewModel("Saved Homes") {
                viewModel.alertType = AlertType.WATCHLIST
                observeAlerts()
            },
            TabViewModel("Saved Searches") {
                viewModel.alertType = AlertType.SAVED_SEARCH
                observeAlerts()
            }
    ))

    fun observeAlerts() {
        // Removing earlier observers first stops repeated calls, one per tab click, from stacking
        // observers that would each rewrite the list.
        viewModel.alerts.removeObservers(this)
        viewModel.alerts.observe(this, { alerts ->
            val filteredAlerts = alerts?.filter { item ->
                when (viewModel.alertType) {
                    // WATCHLIST and SAVED_SEARCH keep only items whose type string equals that
                    // type's typeName; ALL and any other type keep every alert.
                    AlertType.WATCHLIST -> item.type == AlertType.WATCHLIST.typeName
                    AlertType.SAVED_SEARCH -> item.type == AlertType.SAVED_SEARCH.typeName
                    else -> true
                }
            }

            // A null or empty filtered list shows the empty-state layout with a message picked by
            // the current type. Otherwise the layout is set INVISIBLE, which hides it but keeps
            // its space in the layout.
            requireView().findViewById<LinearLayout>(R.id.noAlertsLayout).visibility = if (!filteredAlerts.isNullOrEmpty()) View.INVISIBLE else {
                requireView().findViewById<TextView>(R.id.noAlertsDescription).text = getString(when (viewModel.alertType) {
                    AlertType.WATCHLIST -> R.string.no_alerts_homes
                    AlertType.SAVED_SEARCH -> R.string.no_alerts_saved
                    else -> R.string.no_alerts_all
                })
                View.VISIBLE
            }

            (requireView().findViewById(R.id.alertsRecyclerView) as RecyclerView).let {
                (it.adapter as? AlertAdapter)?.let { alertAdapter ->
                    val diffResult = DiffUtil.calculateDiff(
                            AlertDiffCallback(alertAdapter.items,
                                    filteredAlerts?.toMutableList() ?: mutableListOf()))
                    // The diff is computed against the adapter's old items, so updates are
                    // dispatched before the backing list is swapped. The casts below rely on
                    // onViewCreated creating that list as mutableListOf.
                    diffResult.dispatchUpdatesTo(alertAdapter)
                    (alertAdapter.items as MutableList<Alert>).clear()
                    (alertAdapter.items as MutableList<Alert>).addAll(filteredAlerts ?: emptyList())
                }

                // Every emission ends the pull-to-refresh spinner, whether or not the adapter was
                // found.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                it.scrollToPosition(0)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The model is scoped to this fragment, so it outlives configuration changes. The local
        // name shadows the field until the next line assigns it.
        val viewModel = ViewModelProviders.of(this).get(AlertsModel::class.java)
        this.viewModel = viewModel
        val linearLayoutManager = LinearLayoutManager(context)
        (requireView().findViewById(R.id.alertsRecyclerView) as RecyclerView).run {
            layoutManager = linearLayoutManager

            adapter = AlertAdapter(mutableListOf())

            addItemDecoration(DividerItemDecoration(context, linearLayoutManager.orientation).apply {
                setDrawable(this@AlertsFragment.resources.getDrawable(R.drawable.light_divider))
            })
        }

        requireView().findViewById<TabBarView>(R.id.tabBarView).bind(tabs)

        // Observing starts before the sync, so the alerts the sync produces are rendered through
        // the observer.
        observeAlerts()

        viewModel.syncAlerts(true, view.context)

        requireView().findViewById<Button>(R.id.searchHomes).setOnClickListener {
            viewModel.coordinatorService.resetMap()
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            // The completion callback also stops the spinner, as well as the observer doing so on
            // each emission.
            viewModel.syncAlerts(true, view.context) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_alerts, container, false)
    }
}
