/*
 * Shows a list of properties with a sort drawer and two tabs that set the sort direction, driven
 * by Rx subjects on a fragment-scoped view model. onViewCreated sets up the two RecyclerViews, the
 * tabs and the title click handler. It subscribes to the sort and drawer subjects and then calls
 * bindPropertyList. That method rebuilds the property adapter's subscriptions to the filtered
 * list, state message, loading flag and coverage. Fragment-level subscriptions live in
 * `disposables`, while list subscriptions live in the adapter's own disposables; both are cleared
 * in onDestroyView.
 */
package app.propertylist

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import c.a.a.c.holder.Holder
import app.place.coverage.PlaceCoverageManager.TileCoverage
import app.rx.observeOnMain
import tabs.selector.TabSelectorModel
import tabs.selector.tab.TabViewModel
import app.ui.util.addDividerLine
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.views.tabs.TabBarView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class PropertyListFragment : Fragment(), KoinComponent {
    private val analyticsUtility: AnalyticsUtility by inject()

    internal lateinit var viewModel: MapPropertiesViewModel
    /**
     * Holds only the sortSubject and isDrawerOpen subscriptions made in onViewCreated;
     * list-binding subscriptions are kept in the adapter's disposables instead, so rebinding the
     * list never drops these.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_property_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment through ViewModelProviders, so the same instance is returned
        // across view recreation while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(MapPropertiesViewModel::class.java)

        view.findViewById<RecyclerView>(R.id.propertyRecyclerView)?.layoutManager =
            LinearLayoutManager(context)

        // The adapter calls back with the tapped address id, which is logged as the "address_id"
        // parameter of the click event.
        view.findViewById<RecyclerView>(R.id.propertyRecyclerView)?.adapter =
            PropertyListAdapter { addressId: Long ->
                analyticsUtility.logEvent(
                    AnalyticsTracker.EventName.ClickSearchListProperty,
                    AnalyticsTracker.EventCategory.Map,
                    params = hashMapOf("address_id" to addressId)
                )
            }

        // Each tab writes sortAscending and then calls bindPropertyList, which clears and
        // re-creates the adapter's subscriptions after the flag has changed.
        val sortOptionsTabs = listOf(
            TabViewModel("High to Low") {
                viewModel.sortAscending = true
                bindPropertyList()
            },
            TabViewModel("Low to High") {
                viewModel.sortAscending = false
                bindPropertyList()
            }
        )

        view.findViewById<TabBarView>(R.id.tabBarView)
            .bind(TabSelectorModel.create(sortOptionsTabs))

        view.findViewById<RecyclerView>(R.id.sortRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            addDividerLine {
                it.drawable(R.drawable.divider_line)
                    .color(R.color.home_divider_color)
                    .marginResId(
                        R.dimen.segment_layer_line_divider_margin,
                        R.dimen.segment_layer_line_divider_margin
                    )
            }
            // Each Holder pairs an option with whether it equals sortSubject's value when the view
            // is created; if the subject holds no value yet, both flags are false.
            adapter = SortItemsAdapter(
                itemsToAdd = mutableListOf(
                    Holder(
                        SortOption.VALUE,
                        viewModel.sortSubject.value == SortOption.VALUE
                    ),
                    Holder(
                        SortOption.LIST_PRICE,
                        viewModel.sortSubject.value == SortOption.LIST_PRICE
                    )
                ),
                viewModel = viewModel
            )
        }

        // Toggles the drawer only when isDrawerOpen already holds a value; with no value the click
        // does nothing.
        view.findViewById<LinearLayout>(R.id.titleLayout).setOnClickListener {
            viewModel.isDrawerOpen.value?.let { isOpen ->
                viewModel.isDrawerOpen.onNext(!isOpen)
            }
        }

        // On each sort emission the title is updated, the drawer is closed by pushing false (which
        // triggers the constraint animation below), and the list is rebound.
        disposables.add(viewModel.sortSubject.observeOnMain().subscribe {
            this@PropertyListFragment.view?.findViewById<TextView>(R.id.titleView)
                ?.text = "Sort: ${it.label}"
            viewModel.isDrawerOpen.onNext(false)
            bindPropertyList()
        })

        // Animates between the constraints of the closed and the open drawer layouts
        disposables.add(viewModel.isDrawerOpen.observeOnMain().subscribe {
            val constraintSet = ConstraintSet()
            // With no context, for example after detaching, the emission is skipped and the layout
            // stays as it is.
            context?.let { context ->
                val layoutId = if (it) {
                    R.layout.fragment_property_list_drawer_open
                } else {
                    R.layout.fragment_property_list
                }
                // Only the constraints of a freshly inflated copy of the target layout are taken;
                // with a null root the copy is never attached. For example, true selects the
                // drawer-open layout.
                constraintSet.clone(
                    LayoutInflater.from(context).inflate(
                        layoutId,
                        null
                    ) as ConstraintLayout
                )
                // beginDelayedTransition must run before applyTo, so that the constraint change is
                // captured and animated rather than applied instantly.
                TransitionManager.beginDelayedTransition(
                    this@PropertyListFragment.view!!.findViewById<ConstraintLayout>(R.id.constraintLayout)
                )
                constraintSet.applyTo(
                    this@PropertyListFragment.view!!.findViewById<ConstraintLayout>(R.id.constraintLayout)
                )
            }
        })

        bindPropertyList()
    }

    override fun onPause() {
        super.onPause()
        // Logged on every pause, not only when the list is closed.
        analyticsUtility.logEvent(
            AnalyticsTracker.EventName.ClickSearchList,
            AnalyticsTracker.EventCategory.Map
        )
    }

    override fun onDestroyView() {
        // Empties the property adapter and removes its scroll callback before the views go away,
        // so later emissions have nothing to draw into.
        view?.findViewById<RecyclerView>(R.id.propertyRecyclerView)?.adapter
            ?.let { it as? PropertyListAdapter }?.apply {
                scrollAction = null
                items = listOf()
                notifyDataSetChanged()
                // Inside apply this resolves to the adapter's disposables; the fragment's own set
                // is cleared on the next line.
                disposables.clear()
            }
        disposables.clear()

        analyticsUtility.logEvent(
            AnalyticsTracker.EventName.ClickDismissList,
            AnalyticsTracker.EventCategory.Map
        )
        // Called last, because the steps above still read the fragment's view.
        super.onDestroyView()
    }

    /**
     * Clears the adapter's previous subscriptions first, so repeated calls from tabs or sort
     * changes replace them instead of stacking them; does nothing if the view or the property
     * adapter is missing.
     */
    private fun bindPropertyList() {
        view?.findViewById<RecyclerView>(R.id.propertyRecyclerView)?.adapter
            ?.let { it as? PropertyListAdapter }?.let { adapter ->
                adapter.disposables.clear()
                // Looks up the RecyclerView on each call instead of capturing it, so the callback
                // uses whatever view exists at scroll time.
                val onScrollListener: (Int) -> Unit = { position ->
                    view?.findViewById<RecyclerView>(R.id.propertyRecyclerView)
                        ?.scrollToPosition(position)
                }
                // Registered once per bind. Each new filteredProperties emission replaces the
                // message subscription inside it, disposing the previous one, so only one message
                // stream stays active.
                val messageDisposable = SerialDisposable().also { adapter.disposables.add(it) }
                adapter.disposables.add(
                    viewModel.filteredProperties.observeOnMain()
                        .subscribe(
                            { properties ->
                                adapter.items = properties
                                adapter.notifyDataSetChanged()

                                val propertiesOnScreen =
                                    viewModel.propertyTypeState
                                        .map(StateMessageMapper(MessageOwner(this)))
                                        .toObservable()
                                adapter.scrollAction = onScrollListener
                                messageDisposable.set(
                                    propertiesOnScreen.observeOnMain()
                                        .subscribe(
                                            { message ->
                                                adapter.query = message.value
                                                adapter.updateMessage(adapter.query)
                                            },
                                            Timber::e
                                        )
                                )
                            },
                            { error -> Timber.e(error) }
                        )
                )

                // The loading text is set before subscribing to isLoading, so the first loading
                // emission already has text to show.
                val loadingMessage =
                    viewModel.resources.getString(R.string.property_list_loading)
                adapter.apply {
                    this.scrollAction = onScrollListener
                    this.loadingMessage = loadingMessage
                }
                adapter.disposables.add(
                    viewModel.isLoading.observeOnMain()
                        .subscribe { isLoading ->
                            adapter.isLoading = isLoading
                            adapter.updateMessage(adapter.query)
                        }
                )

                // Only TileCoverage.Full maps to true; every other coverage value counts as
                // limited.
                val coverageObservable = viewModel.coverageManager.coverageSubject.hide()
                    .map { it == TileCoverage.Full }
                val mlsMessage = viewModel.resources.getString(R.string.mls_coverage_alert)
                adapter.apply {
                    this.scrollAction = onScrollListener
                    this.limitedMlsMessage = mlsMessage
                }
                adapter.disposables.add(
                    coverageObservable.observeOnMain()
                        .subscribe { hasCoverage ->
                            adapter.hasLimitedMLS = !hasCoverage
                            adapter.updateMessage(adapter.query)
                        }
                )
            }
    }

    /**
     * Wraps this fragment so it can be handed to StateMessageMapper when mapping propertyTypeState
     * into messages.
     */
    class MessageOwner(val fragment: PropertyListFragment)

    companion object
}
