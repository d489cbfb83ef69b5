/*
 * Shows a property's nearby home sales below a banner and holds the shared-element enter
 * transition until data arrives. onCreate builds the view model and adapter. onViewCreated fetches
 * the property, looks up nearby sales, builds list items and hands them to the adapter. The
 * transition resumes on success and on failure alike.
 */
package app.home.nearby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.adapter.ItemAdapter
import app.adapter.ClassMatchDelegate as ItemViewMapping
import app.adapter.ListItem
import app.databinding2.NearbyHomeSalesDetailBinding
import app.fragment.BaseDelegateFragment
import app.fragment.FragmentDelegate
import app.homeowner.dashboard.ScrollToTopPresenter
import app.nearby.homes.header.NearbyHomesHeaderItem
import app.nearby.homes.header.NearbyHomesHeaderView
import app.nearby.homes.sales.NearbyHomeSalesItem
import app.nearby.homes.sales.NearbyHomeSalesListView
import app.nearby.homes.sold.SearchPropertyItem
import app.nearby.homes.sold.SoldPropertyCard
import app.ui.util.loadResource
import app.ui.util.onPreRender
import app.rx.disposedBy

class NearbyHomesFragment : BaseDelegateFragment<FragmentDelegate>() {

    companion object {
        /**
         * These are argument keys: homeId takes precedence, and addressId is read only when homeId
         * is absent.
         */
        const val HOME_ID = "homeId"
        const val ADDRESS_ID = "addressId"
    }

    private var binding: NearbyHomeSalesDetailBinding? = null
    private var viewModel: NearbyHomesDetailViewModel? = null

    private var adapter: ItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(NearbyHomesDetailViewModel::class.java)
        // Maps each item class to the view class that renders it. The adapter belongs to the
        // fragment rather than the view and is reattached in onCreateView.
        adapter = ItemAdapter(
            listOf(
                ItemViewMapping(itemClass = NearbyHomesHeaderItem::class.java, viewClass = NearbyHomesHeaderView::class.java),
                ItemViewMapping(itemClass = NearbyHomeSalesItem::class.java, viewClass = NearbyHomeSalesListView::class.java),
                ItemViewMapping(itemClass = SearchPropertyItem::class.java, viewClass = SoldPropertyCard::class.java)
            )
        )

        // The transition is postponed here, and both subscribe paths in onViewCreated resume it.
        postponeEnterTransition()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A ScrollToTopPresenter is added for each new view in onCreateView, so the delegates are
        // dropped along with the view.
        delegates.clear()
    }

    override fun onDestroyViewInternal() {
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NearbyHomeSalesDetailBinding.inflate(inflater, container, false)
        binding?.recyclerView?.adapter = adapter

        context?.let {
            binding?.recyclerView?.addItemDecoration(LightDividerDecoration(it))
            addDelegate(ScrollToTopPresenter(it, binding!!.recyclerView))
        }

        // These are shared-element transition names, and views are matched across the transition
        // by these strings.
        binding?.cardView?.transitionName = "nearbyHomes:TransitionFakeCard"
        binding?.imageView?.transitionName = "nearbyHomes:Image"
        binding?.imageView?.loadResource("market_banner")

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Replaces the adapter's items, then resumes the postponed transition from the recycler
        // view's onPreRender callback, so the transition starts once the list can be drawn.
        val viewModels: (List<ListItem>) -> Unit = { viewModels: List<ListItem> ->
            adapter?.replaceItems(viewModels)
            binding?.recyclerView?.onPreRender {
                startPostponedEnterTransition()
            }

        }

        val homeId = arguments?.getString(HOME_ID)
        if (homeId != null) {
            // Fetches the property, unwraps it, flatMaps to the property paired with nearby sales,
            // then builds list items. Any error is logged and still resumes the transition so the
            // screen is not left waiting.
            val disposable = viewModel?.homeOwnerRepository?.fetchPropertyByAddress(homeId)
                ?.map(HomeOwnerPropertyExtractorAlt)
                ?.flatMap(FunctionMapper(NearbyHomeSalesFunction(viewModel!!)))
                ?.map(FunctionMapper(ViewModelsForPropertyFunction(viewModel!!)))
                ?.subscribe(
                    ViewModelsConsumer(
                        viewModels
                    ), Function1Consumer<Throwable> { ErrorLogger(it); startPostponedEnterTransition() }
                )
            // Adding it to the base fragment's compositeDisposable means it is disposed along with
            // that container.
            disposable?.disposedBy(compositeDisposable)
        } else {
            // Bundle.getLong returns 0 when the key is missing, so this branch runs with addressId
            // 0 whenever arguments exist without either key.
            arguments?.getLong(ADDRESS_ID)?.let { addressId ->
                val disposable = viewModel?.homeOwnerRepository?.fetchProperty2(addressId)
                    ?.map(HomeOwnerPropertyExtractor)
                    ?.flatMap(FunctionMapper(NearbyHomeSalesFunction(viewModel!!)))
                    ?.map(FunctionMapper(ViewModelsForPropertyFunction(viewModel!!)))
                    ?.subscribe(ViewModelsConsumer(viewModels), Function1Consumer<Throwable> { ErrorLoggerAlt(it); startPostponedEnterTransition() })
                disposable?.disposedBy(compositeDisposable)
            }
        }
    }
}
