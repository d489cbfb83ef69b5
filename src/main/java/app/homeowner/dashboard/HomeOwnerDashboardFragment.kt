/*
 * Shows one property's homeowner dashboard as a vertical list of cards, and turns the view model's
 * events into navigation, dialogs and activity launches. onCreate reads the arguments, builds the
 * view model and an adapter that maps each card model class to its view class; onCreateView and
 * onViewCreated attach that adapter and fill it with the view model's card list. Click streams are
 * subscribed in onStart and cleared in onStop, while the card-list subscription lasts from
 * onViewCreated to onDestroyView. Navigation goes to the parent fragment through a weak
 * NavigationListener reference, and the login and find-agent flows return through
 * onActivityResult, told apart by request code.
 */
package app.homeowner.dashboard

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemAdapter
import app.adapter.ClassMatchDelegate as ItemViewMapping
import app.analytics.AnalyticsTracker
import c.a.a.c.dialog.DialogView as AlertDialogView
import c.a.a.c.dialog.DialogViewModel as AlertDialogViewModel
import app.databinding2.HomeOwnerDashboardBinding
import app.findagent.dialog.AgentLoginDialog
import app.fragment.BaseDelegateFragment
import app.fragment.FragmentDelegate
import app.homeowner.NavigationListener
import app.onboarding.addresssearch.AddressSearchDialog as AddressSearchDialogFragment
import app.homeowner.equity.card.EquityCardView
import app.homeowner.equity.card.EquityCardViewModel
import app.zentano.ZentaNoCardView
import app.zentano.ZentaNoItem
import app.ui.home.value.HomeValueCardModel
import app.ui.home.value.HomeValueCardView
import app.improve.value.ImproveHomeValueCardView
import app.improve.value.ImproveHomeValueViewModel
import app.marketsnapshot.HomeOwnerPropertyItem
import app.marketsnapshot.MarketSnapshotView
import app.market.snapshot.error.MarketSnapshotErrorView
import app.market.snapshot.error.MarketSnapshotErrorViewModel
import app.nearby.view.NearbyHomeItem
import app.nearby.view.NearbyHomeSalesCard
import app.homeowner.reduceinterest.ReduceInterestCardView
import app.homeowner.reduceinterest.ReduceInterestViewModel
import app.homeowner.refinance.RefinanceEquityCardView
import app.homeowner.refinance.RefinanceEquityItem
import app.ui.homeowner.summary.HomeOwnerSummaryView
import app.ui.homeowner.summary.HomeOwnerSummaryViewModel
import app.cyrilix.CyriLixItem
import app.cyrilix.CyriLixView
import app.chart.trend.HomeValueChart
import app.rx.disposedBy
import app.rx.observeOnMainObservable
import app.ui.alert.AlertPresenter
import app.findagent.FindAgentView
import app.findagent.FindAgentViewModel
import com.veldavan.veldavan.findAgent.FindAgentActivity
import com.veldavan.veldavan.homeOwner.dashboard.valueHistoryGraph.HomeOwnerValueHistoryGraphView
import com.veldavan.veldavan.R
import com.veldavan.veldavan.login.LoginActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.lang.ref.WeakReference

class HomeOwnerDashboardFragment : BaseDelegateFragment<FragmentDelegate>() {

    /**
     * Stays null when the fragment has no arguments, and every later use goes through a safe call,
     * so without arguments the screen shows no cards and reacts to no events.
     */
    private var viewModel: HomeOwnerViewModel? = null
    private var binding: HomeOwnerDashboardBinding? = null
    /**
     * Holds only the card-list subscription made in onViewCreated, which is cleared in
     * onDestroyView so it never outlives the binding it updates.
     */
    private val viewDisposables = CompositeDisposable()
    private var adapter: ItemAdapter? = null
    /**
     * A weak reference, so the parent fragment is not held. When the parent does not implement
     * NavigationListener this stays null and every navigation call does nothing.
     */
    private var navigator: WeakReference<NavigationListener>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parent = parentFragment
        // Only a parent fragment is checked; a hosting activity that implements NavigationListener
        // is not picked up.
        if (parent is NavigationListener) {
            navigator = WeakReference(parent)
        }
        arguments?.let {
            val propertyId = it.getLong(PROPERTY_ID_PARAM)
            // Both flags default to true when their keys are missing, while a missing property id
            // reads as 0.
            val photoEnabled = it.getBoolean(PHOTO_ENABLED_PARAM, true)
            val menuEnabled = it.getBoolean(MENU_ENABLED_PARAM, true)
            viewModel = ViewModelProviders.of(this, HomeOwnerViewModel.HomeOwnerViewModelFactory(propertyId, photoEnabled, menuEnabled))
                    .get(HomeOwnerViewModel::class.java)

            // Each mapping pairs a card model class with the view class that renders it. Every
            // item the view model puts in its card list must be one of these model classes for the
            // adapter to draw it.
            adapter = ItemAdapter(listOf(
                    ItemViewMapping(EquityCardViewModel::class.java, EquityCardView::class.java),
                    ItemViewMapping(RefinanceEquityItem::class.java, RefinanceEquityCardView::class.java),
                    ItemViewMapping(ImproveHomeValueViewModel::class.java, ImproveHomeValueCardView::class.java),
                    ItemViewMapping(HomeValueCardModel::class.java, HomeValueCardView::class.java),
                    ItemViewMapping(HomeOwnerPropertyItem::class.java, MarketSnapshotView::class.java),
                    ItemViewMapping(NearbyHomeItem::class.java, NearbyHomeSalesCard::class.java),
                    ItemViewMapping(ReduceInterestViewModel::class.java, ReduceInterestCardView::class.java),
                    ItemViewMapping(ZentaNoItem::class.java, ZentaNoCardView::class.java),
                    ItemViewMapping(HomeOwnerSummaryViewModel::class.java, HomeOwnerSummaryView::class.java),
                    ItemViewMapping(CyriLixItem::class.java, CyriLixView::class.java),
                    ItemViewMapping(HomeValueChart::class.java, HomeOwnerValueHistoryGraphView::class.java),
                    ItemViewMapping(FindAgentViewModel::class.java, FindAgentView::class.java),
                    ItemViewMapping(MarketSnapshotErrorViewModel::class.java, MarketSnapshotErrorView::class.java)
            ))
        }
    }

    override fun onDestroyViewInternal() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the card-list subscription so that replaceItems is not called once the view is
        // gone.
        viewDisposables.clear()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = HomeOwnerDashboardBinding.inflate(inflater, container, false).apply {
            setViewModel(this@HomeOwnerDashboardFragment.viewModel)
        }
        // Adapter and layout manager are attached only when the fragment has a context; otherwise
        // the list stays without either.
        context?.let {
            binding?.recyclerView?.adapter = adapter

            binding?.recyclerView?.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
        }
        viewModel?.let { viewModel ->
            binding?.errorRetry?.bind(viewModel.loadErrorView)
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the parent reference and ends any address-search subscription still open from
        // showClaimHomePopup.
        navigator?.clear()
        addressSelectionDisposable?.dispose()
    }

    override fun  onStart() {
        super.onStart()


        // Each click stream below is subscribed here and cleared in onStop, so events only reach
        // the parent while the fragment is started. The listener method names are used as the
        // navigator defines them; each receives the place or property id from the event.
        viewModel?.showNearbyDetail?.subscribe({place ->
            navigator?.get()?.onPlaceClicked(place)
        })?.disposedBy(compositeDisposable)


        viewModel?.showHomeValueDetail?.subscribe({ pId->
            navigator?.get()?.onPlaceSelected(pId)
        })?.disposedBy(compositeDisposable)


        viewModel?.showEquityDetail?.subscribe({ pId ->
            navigator?.get()?.onPlaceChanged(pId)
        })?.disposedBy(compositeDisposable)


        viewModel?.showRefinanceDetail?.subscribe({ pId ->
            navigator?.get()?.hidePlace(pId)
        })?.disposedBy(compositeDisposable)


        viewModel?.showImproveHomeValueDetail?.subscribe({ pId ->
            navigator?.get()?.showPlace(pId)
        })?.disposedBy(compositeDisposable)


        viewModel?.claimAnotherHome?.subscribe({
            showClaimHomePopup()
        })?.disposedBy(compositeDisposable)


        viewModel?.unclaimAnotherHome?.subscribe({
            showUnclaimHomeDialog()
        })?.disposedBy(compositeDisposable)

        viewModel?.showEditDetails?.subscribe({
            showEditDetails(it)
        })?.disposedBy(compositeDisposable)


        // Unlike the streams above, these three are moved to the main thread with
        // observeOnMainObservable before they touch the UI or start activities.
        viewModel?.retryFailed?.let {
            it.observeOnMainObservable().subscribe({
                navigateToHome()
            })
        }?.disposedBy(compositeDisposable)

        viewModel?.verify?.let {
            it.observeOnMainObservable().subscribe({
                handleVerifyClick()
            })
        }?.disposedBy(compositeDisposable)

        // hide() subscribes to the subject through a plain Observable, so nothing here can push
        // values into it; errors only print their stack trace.
        viewModel?.showFindAgentSubject?.hide()?.let {
            it.observeOnMainObservable().subscribe({
                showFindAgent()
            }, Throwable::printStackTrace)
        }?.disposedBy(compositeDisposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first fill uses the subject's current value, or an empty list before any value
        // exists. The first summary card, if present, gets the transition position from the
        // arguments (0 when absent) before the items are handed to the adapter.
        viewModel?.run {
            dashboardViewModelsSubject.value ?: emptyList()
        }?.let { vm ->
            val transitionId = arguments?.getInt(TRANSITION_POSITION_PARAM) ?: 0
            vm.firstOrNull { it is HomeOwnerSummaryViewModel }.let { it as? HomeOwnerSummaryViewModel }?.transitionId = transitionId
            adapter?.replaceItems(vm)
        }

        // skip(1) drops the stream's first emission, so only later card lists reach replaceItems
        // after the initial fill above.
        viewModel?.dashboardViewModels?.skip(1)?.let {
            it.observeOnMainObservable().subscribe({
                adapter?.replaceItems(it)
            }, Throwable::printStackTrace)
        }?.disposedBy(viewDisposables)
    }

    override fun onStop() {
        super.onStop()
        compositeDisposable?.clear()
    }

    fun navigateToHome() {
        // With a known home id the navigator gets that id; when homeData or its id is null it
        // falls back to the property id from the arguments.
        val addressId = viewModel?.homeData?.id
        if (addressId != null) {
            navigator?.get()?.setTitle(addressId)
        } else {
            viewModel?.let { navigator?.get()?.setDelay(it.propertyId) }
        }
    }

    private fun handleVerifyClick() {
        val category = AnalyticsTracker.EventCategory.Homeowner
        viewModel?.let { viewModel ->
            if (viewModel.isLoggedIn() && !viewModel.isHomeVerified() && viewModel.homeData?.lockoutDate == null) {
                navigateToHome()
                viewModel.analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerVerifyCta, category)
            } else if (!viewModel.isLoggedIn() && !viewModel.isHomeVerified()) {
                context?.let {
                    val intent = Intent(it, LoginActivity::class.java)
                    intent.putExtra("loginState", 1)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    // The result comes back to onActivityResult under
                    // ADDRESS_SELECTION_REQUEST_CODE, where the flow goes on only if the user is
                    // then logged in.
                    startActivityForResult(intent, ADDRESS_SELECTION_REQUEST_CODE)
                }
                // This event is logged even when there is no context and no login screen was
                // started.
                viewModel.analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickOwnerClaimSignupCta, category)
                // Kept until signup completes
                viewModel.pendingEventTracker.pendingEvent = AnalyticsTracker.EventName.ClickOwnerClaimSignupComplete
                viewModel.pendingEventTracker.pendingEventParams = category
            }
        }
    }

    private fun showClaimHomePopup() {
        val dialog = AddressSearchDialogFragment()
        // The subscription is made before the dialog is shown and stored in a field, so both the
        // dismiss callback and onDestroy can end it.
        addressSelectionDisposable = dialog.viewModel.addressSelected.subscribe { address ->
            dialog.dismiss()
            viewModel?.claimHome(address)
        }
        dialog.show(parentFragmentManager, "onboarding_address_search")
        dialog.dismissCallback = {
            addressSelectionDisposable?.dispose()
        }
    }

    private fun showEditDetails(detailsId: String) {
        viewModel?.let { viewModel ->
            if (!viewModel.isHomeVerified()) {
                return
            }
            viewModel.analyticsUtility.logEvent(
                    AnalyticsTracker.EventName.ClickOwnerEditDetails,
                    AnalyticsTracker.EventCategory.Homeowner)
            navigator?.get()?.setSubtitle(detailsId)
        }
    }

    private fun showFindAgent() {
        val intent = Intent(context, FindAgentActivity::class.java)
        intent.putExtra("findAgentContext", 1)
        // -1L is sent as the address id when there is no view model.
        intent.putExtra("addressId", viewModel?.propertyId ?: -1L)
        // The result returns under LOGIN_ADDRESS_SELECTION_REQUEST_CODE, and the success dialog
        // appears only for RESULT_OK.
        startActivityForResult(intent, LOGIN_ADDRESS_SELECTION_REQUEST_CODE)
    }

    private fun showUnclaimHomeDialog() {
        val context = context ?: return
        // Only the "Remove" action is set; choosing it asks the view model to unclaim the home.
        val dialogViewModel = AlertDialogViewModel(
                title = "Unclaim Home",
                message = "Are you sure you want to remove this home?",
                firstLabel = "Remove",
                firstAction = { viewModel?.unclaimHome() })
        AlertDialogView.show(context, dialogViewModel)
    }

    /**
     * Set by showClaimHomePopup and disposed on dialog dismiss or in onDestroy.
     */
    private var addressSelectionDisposable: Disposable? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes other than the two below are ignored here.
        when (requestCode) {
            ADDRESS_SELECTION_REQUEST_CODE -> {
                // Needs both a successful result and a logged-in state at return time; a cancelled
                // login does nothing.
                if (resultCode == RESULT_OK && viewModel?.isLoggedIn() == true) {
                    navigateToHome()
                }
            }
            LOGIN_ADDRESS_SELECTION_REQUEST_CODE -> {
                if (resultCode == RESULT_OK) {
                    AgentLoginDialog().show(parentFragmentManager, "find_agent_success")
                    viewModel?.analyticsUtility?.logEvent(AnalyticsTracker.EventName.ClickFindAgentOwnerSuccess, AnalyticsTracker.EventCategory.Homeowner)
                }
            }
        }
    }

    companion object {
        /**
         * Keys read from the fragment arguments in onCreate and onViewCreated.
         */
        private const val PROPERTY_ID_PARAM = "addressId"
        private const val MENU_ENABLED_PARAM = "menuEnabled"
        private const val PHOTO_ENABLED_PARAM = "photoEnabled"
        private const val TRANSITION_POSITION_PARAM = "transitionPosition"
        /**
         * Request codes that tell the login result from the find-agent result in onActivityResult.
         */
        const val ADDRESS_SELECTION_REQUEST_CODE = 2903
        const val LOGIN_ADDRESS_SELECTION_REQUEST_CODE = 8954
    }

    // Dispatches an event to one of the fragment's actions, chosen by index.
    class ActionDispatcher<T>(private val index: Int, val target: Any) : Consumer<T> {
        /**
         * Indices 0 to 3 call the matching fragment action. Index 4 shows an error alert on the
         * fragment's activity and then calls onBackPressed on it. Any other index throws, and
         * target has to be this fragment for the casts to succeed.
         */
        override fun accept(value: T) {
            when (index) {
                0 -> (target as HomeOwnerDashboardFragment).handleVerifyClick()
                1 -> (target as HomeOwnerDashboardFragment).showFindAgent()
                2 -> (target as HomeOwnerDashboardFragment).showClaimHomePopup()
                3 -> (target as HomeOwnerDashboardFragment).showUnclaimHomeDialog()
                4 -> {
                    AlertPresenter.show(
                        (target as HomeOwnerDashboardFragment).requireActivity(),
                        "We’re sorry, something went wrong. Please try again later.",
                        R.drawable.comehome_error_toast_gradient_background
                    )
                    (((target as HomeOwnerDashboardFragment).requireActivity() as? Activity)?.onBackPressed() ?: Unit)
                    Unit
                }
                else -> throw NullPointerException()
            }
        }
    }

    // Passes the throwable to the logging library's error method.
    object ThrowableLogReference : (Throwable) -> Unit {
        /**
         * Fits wherever a (Throwable) -> Unit error handler is expected, such as an onError
         * callback.
         */
        override fun invoke(p1: Throwable) {
            Timber.e(p1)
        }
    }
}
