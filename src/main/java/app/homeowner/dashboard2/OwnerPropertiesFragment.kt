package app.homeowner.dashboard2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veldavan.veldavan.R
import app.adapter.ItemAdapter
import app.analytics.AnalyticsTracker
import app.evdarex.EvdaRexView
import app.evdarex.EvdaRexViewModel
import app.databinding2.HomeOwnerListBinding
import app.homeowner.HomeNavigator
import app.list.FilteredPaddingItemDecoration
import app.onboarding.addresssearch.AddressSearchDialog
import app.rx.disposedBy
import app.rx.observeOnMainObservable
import app.ui.util.onPreRender
import app.util.classMatchListOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * View to display HomeOwner property search.
 */
class OwnerPropertiesFragment : Fragment() {

    /**
     * Composite disposable to clear the subscriptions
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Reference to the binding instance, populated in onCreateView.
     */
    private var binding: HomeOwnerListBinding? = null

    private var viewModel: OwnerViewModel? = null

    private var adapter: ItemAdapter? = null

    private var navigator: WeakReference<HomeNavigator>? = null

    private var addressSelectionDisposable: Disposable? = null

    /**
     * Ensures latest data is loaded into UI.
     */
    override fun onStart() {
        super.onStart()
        // Subscriptions are made on every start and cleared in onStop, so updates only reach a
        // visible fragment.
        viewModel?.homeOwnerItems?.observeOnMainObservable()?.subscribe {
            // This is the only place the refresh spinner is turned off. A swipe refresh ends when
            // the repository next emits items.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setRefreshing(false)
            adapter?.updateItems(it)
        }?.disposedBy(compositeDisposable)
        viewModel?.showDashboardEvents?.subscribe {
            navigator?.get()?.showPayload(it)
        }?.disposedBy(compositeDisposable)
    }

    /**
     * Clears subscriptions made in onStart.
     */
    override fun onStop() {
        super.onStop()
        // clear() rather than dispose() keeps the composite reusable for the next onStart.
        compositeDisposable.clear()
    }

    /**
     * Hooks up click events and swipe to refresh
     * @param view the view that was created in onCreateView
     * @param savedInstanceState the view state to restore
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.imageView?.setOnClickListener {
            showClaimHomePopup()
        }
        binding?.refreshLayout?.setOnRefreshListener {
                // Refresh only clears the repository. The spinner stays on until homeOwnerItems
                // emits again.
                viewModel?.homeOwnerRepository?.clear() }
    }

    /**
     * Logs the add event and opens the address search dialog.
     */
    private fun showClaimHomePopup() {
        viewModel?.analyticsUtility?.logEvent(AnalyticsTracker.EventName.ClickOwnerManageMultipleAdd, AnalyticsTracker.EventCategory.Homeowner)
        val newAddressSearch = AddressSearchDialog()
        // Subscribed before show() so no selection is missed. The subscription is held separately
        // so the dismiss callback and onDetach can dispose it.
        addressSelectionDisposable = ( newAddressSearch.viewModel.addressSelected).subscribe{
            newAddressSearch.dismiss()
            navigator?.get()?.showProperty(it)
        }
        newAddressSearch.show(requireFragmentManager(), "onboarding_address_search")

        // Dismissing the dialog by any route disposes the selection subscription.
        newAddressSearch.dismissCallback = {
            addressSelectionDisposable?.dispose()
        }
    }

    /**
     * Initializes ViewModel and sets up populating it.
     * @param savedInstanceState the state of the view after a configuration change
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parent = parentFragment
        // Navigation only works when the parent fragment implements HomeNavigator. Otherwise
        // clicks and selections go nowhere.
        if (parent is HomeNavigator) {
            navigator = WeakReference(parent)
        }
        viewModel = ViewModelProvider(this).get(OwnerViewModel::class.java)
        // The adapter is created once here, so it keeps its items across view recreation and is
        // reattached in onCreateView.
        adapter = ItemAdapter(classMatchListOf(EvdaRexViewModel::class.java, EvdaRexView::class.java))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Creates the view for this page.
     *
     * @param inflater Layout Inflater instance to create views.
     * @param container Container that will hold this view
     * @param savedInstanceState the saved view to restore before creating view fresh
     * @return a newly created view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeOwnerListBinding.inflateView(inflater, container, false)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter

        // The padding decoration needs a context and is skipped when none is available.
        context?.let { ctx ->
            binding?.recyclerView?.addItemDecoration(FilteredPaddingItemDecoration(0f, 16f, 0f, 16f, ctx))
        }

        // The enter transition is held until the root view is about to draw, so it animates
        // laid-out content.
        postponeEnterTransition()
        binding?.root?.onPreRender {
            startPostponedEnterTransition()
        }
        return binding?.root
    }

    /**
     * Clears navigator to prevent memory leak of entire view and clears disposables.
     */
    override fun onDetach() {
        super.onDetach()
        // Dropping the parent reference keeps this fragment from holding the parent after detach.
        navigator?.clear()
        addressSelectionDisposable?.dispose()
    }

    /**
     * Clears disposables
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    companion object {
    }
}
