package app.homeowner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.address.picker.AddressFragment
import app.analytics.AnalyticsTracker.AnalyticsKey
import app.analytics.AnalyticsUtility
import app.animation.Toggleable
import app.map.search.SearchModel as CoordinatorServiceType
import app.databinding2.HomeOwnerFragmentBinding
import app.core.main.homeowner.claim.ClaimHomeFragment
import app.homeowner.dashboard.HomeownerSelectionModel
import app.homeowner.dashboard2.OwnerPropertiesFragment
import app.propertydetails.PropertyDetailsFragment2
import app.rx.observeOnMainObservable
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Hosts the homeowner screens in its child container: the claim page with no homes, a details page
 * for one, the list for several.
 */
class HomeOwnerFragment : Fragment(), Toggleable, KoinComponent, HomeNavigator {

    companion object {
        fun newInstance() = HomeOwnerFragment()
    }

    private var binding: HomeOwnerFragmentBinding? = null
    internal var viewModel: HomeOwnerViewModel? = null
    internal var navigationHelper: NavigationHelper? = null
    private val disposables = CompositeDisposable()

    private val coordinatorService: CoordinatorServiceType by inject()
    private val analyticsUtility: AnalyticsUtility by inject()

    /**
     * Whatever currently fills the child container, or null when nothing does.
     */
    val homeOwnerFragment: Fragment?
        get() = childFragmentManager.findFragmentById(R.id.homeOwnerContainer)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance, since the child fragment manager outlives view
        // recreation.
        navigationHelper = NavigationHelper(childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeOwnerFragmentBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so a recreated view gets the same view model back.
        viewModel = ViewModelProvider(this).get(HomeOwnerViewModel::class.java)
        binding?.setModel(viewModel)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel?.let { binding?.errorView?.bind(it.errorView) }
        viewModel?.let {
            it.homeDataStream.observeOnMainObservable()
                .subscribe(Consumer(::onHomeOwnerDataChanged)).addTo(disposables)
        }

        viewModel?.let {
            // Only status changes after the first one reach the consumer; repeated identical
            // statuses are dropped.
            it.loginStatusManager.loginStatusStream()
                .observeOnMainObservable()
                .distinctUntilChanged()
                .skip(1) // discard the status we start with.
                .subscribe(LoginStatusConsumer(this, it)).addTo(disposables)
        }

        // A home id from the coordinator service claims that home and opens its page.
        coordinatorService.observeHomeowner()
            .subscribe(HomeIdConsumer(this))
            .addTo(disposables)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose, so the next onViewCreated can add subscriptions to the same
        // container again.
        disposables.clear()
    }

    /**
     * Examples: 1 home to 0 shows the claim page; 3 to 2 on a details page pops it; 0 to 1 opens
     * that home's details page.
     */
    private fun onHomeOwnerDataChanged(diff: HomeOwnerViewModel.HomeDataDiff) {
        val viewModel = viewModel ?: return
        // ignore data changes while a logged in user is on the address picker
        if (homeOwnerFragment is AddressFragment && viewModel.loginStatusManager.isLoggedIn()) return
        // An equal count, or a growing one starting above 1, leaves the current screen alone.
        if (diff.current.error == null) {
            val newProperties = diff.current.homes.map { it.property }
            val oldProperties = diff.before.homes.map { it.property }

            // if there are fewer properties than before
            if (oldProperties.size > newProperties.size) {
                if (newProperties.isEmpty()) {
                    showHomesList(newProperties)
                } else {
                    //we still have properties
                    val fragment = this.homeOwnerFragment
                    when (fragment) {
                        null -> {
                            //nothing is showing in the container
                        }
                        is PropertyDetailsFragment2 -> {
                            //in a PDP
                            //pop back to the list
                            while (fragment.shouldVeto()) {
                                //do nothing
                            }
                            //close out the list
                            childFragmentManager.popBackStack()
                        }
                        else -> {
                            showHomesList(newProperties)
                        }
                    }
                }
            } else if (oldProperties.size == 1 && newProperties.size > 1 && homeOwnerFragment is PropertyDetailsFragment2) {
                // another home claimed from the only home's page: the list, which the pages open from and pop back to
                showHomesList(newProperties)
            } else if (oldProperties.isEmpty()) {
                showHomesList(newProperties)
            }

            //regardless, we're out of the error state
            viewModel.errorView.show = false
            // One flag per home, true only where its data is marked verified.
            val verificationStatuses = diff.current.homes.map {
                it.homeData?.verified == true
            }
            val isVerified = verificationStatuses.contains(true)
            // True whenever any home is present, verified or not.
            val isHomeownerVerifiedVal = diff.current.homes.isNotEmpty()

            analyticsUtility.trackScreen(AnalyticsKey.ClaimedHomeownerKey(isHomeownerVerifiedVal))
            analyticsUtility.trackScreen(AnalyticsKey.VerifiedHomeownerKey(isVerified))
        } else {
            //there was an error and we have no properties, so move into an error state
            if (diff.current.homes.isEmpty()) {
                // An error while homes are still present keeps the current screen and hides
                // nothing.
                navigationHelper?.clearBackStack()
                viewModel.errorView.show = true
            }
        }
    }


    /**
     * Back press handling: true means the press was consumed here.
     */
    override fun isEnabled(): Boolean {
        val fragment = this.homeOwnerFragment
        // An empty back stack means nothing was stacked by the navigation helper, so the screen is
        // rebuilt from the property count.
        if (childFragmentManager.backStackEntryCount == 0) {
            val viewModel = viewModel
            if (viewModel != null && viewModel.getProperties().isNotEmpty()) {
                val isClaimHome = fragment is ClaimHomeFragment
                if (isClaimHome && viewModel.getProperties().size == 1) {
                    // show the only property, but leave the back press unhandled
                    navigationHelper?.showFragmentWithoutAnimation(
                        PropertyDetailsFragment2.newInstance(
                            viewModel.getProperties().first().address.id, 0, PropertyDetailsFragment2.PdpContext.Home
                        )
                    )
                    return false
                }
                // Several homes from the claim page or a details page return to the list.
                if (isClaimHome && viewModel.getProperties().size > 1 ||
                    fragment is PropertyDetailsFragment2 && viewModel.getProperties().size > 1
                ) {
                    showPropertyList()
                    return true
                }
            }
        } else {
            //propagate should go back
            if (fragment is PropertyDetailsFragment2 && fragment.shouldVeto()) {
                return true
            }
            //desired case where we have an explicit entry on the stack that we need to go back from
            if (childFragmentManager.backStackEntryCount > 1) {
                return childFragmentManager.popBackStackImmediate()
            }
        }
        return false
    }

    /**
     * Every branch shows its screen as the only back stack entry; an empty list leaves an already
     * showing claim page untouched.
     */
    fun showHomesList(newProperties: List<HomeOwnerProperty>) {
        //we have either no properties or 1+ properties.
        if (newProperties.size == 1) {
            //pop what's previously down, and show the single property details view
            navigationHelper?.clearBackStack()
            navigationHelper?.showFragmentWithoutAnimation(
                PropertyDetailsFragment2.newInstance(
                    newProperties.first().address.id, 0, PropertyDetailsFragment2.PdpContext.Home
                )
            )
        } else if (newProperties.size > 1) {
            //clear the previously shown PDP, and show the homeowner list
            showPropertyList()
        } else if (homeOwnerFragment !is ClaimHomeFragment) {
            //handle claim home state if it's not already showing
            navigationHelper?.showFragmentWithoutAnimation(ClaimHomeFragment())
        }
    }


    fun showPropertyList() {
        // Skipping here keeps the list from being rebuilt and the back stack reset.
        if (homeOwnerFragment is OwnerPropertiesFragment) {
            //the list is already showing
            return
        }
        navigationHelper?.showFragmentWithoutAnimation(OwnerPropertiesFragment())
    }


    override fun showPayload(payload: HomeownerSelectionModel) {
        navigationHelper?.showPayload(payload)
    }

    override fun showProperty(id: Long, useFadeAnimation: Boolean) {
        navigationHelper?.showProperty(id, useFadeAnimation)
    }


}
