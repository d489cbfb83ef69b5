/*
 * Shows a home value detail screen as a RecyclerView of typed items built from fetched property
 * data. onCreate gets the view model, builds an adapter that pairs each item class with the view
 * that renders it, and postpones the enter transition. onCreateView inflates the binding, attaches
 * the adapter and a padding decoration, and registers a scroll-to-top delegate. onViewCreated then
 * starts the fetch, and both its success and error paths resume the postponed transition. The
 * presenter field, once set from outside, receives every forwarded lifecycle call.
 */
package app.homeowner.factors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.adapter.ItemAdapter
import app.adapter.ListItem
import app.adapter.ClassMatchDelegate
import app.databinding2.HomeValueDetailBinding
import app.fragment.BaseDelegateFragment
import app.fragment.FragmentDelegate
import app.homeowner.dashboard.ScrollToTopPresenter
import app.dashboard.divider.ColorfulDividerItem
import app.dashboard.divider.ColorfulDividerView
import app.dashboard.headervalue.HomeValueHeaderView
import app.dashboard.headervalue.HomeValueViewModel
import app.dashboard.linechart.HomeValueLineChartView
import app.dashboard.linechart.LineChartDeepDiveItem
import c.a.a.d.a.s.e.locationavm.LocationAvmAdapter
import c.a.a.d.a.s.e.locationavm.LocationAvmView
import c.a.a.d.a.s.e.piechart.PieChartItem
import c.a.a.d.a.s.e.piechart.PieChartView
import app.marketsnapshot.HomeOwnerPropertyItem
import app.ui.findagent.header.SubHeaderItem
import app.ui.findagent.header.SubHeaderView
import c.a.a.d.a.labelheader.LabelHeaderItem
import c.a.a.d.a.labelheader.LabelHeaderView
import app.list.FilteredPaddingItemDecoration
import app.ui.util.loadResource
import app.ui.util.onPreRender
import app.rx.disposedBy
import com.veldavan.veldavan.homeOwner.dashboard.homeValue.detail.homeValueTimeComparison.HomeValueTimeComparisonView
import timber.log.Timber

internal class HomeValueDetailFragment : BaseDelegateFragment<FragmentDelegate>() {
    private var binding: HomeValueDetailBinding? = null
    private var viewModel: HomeOwnerPropertyFactors? = null
    private var adapter: ItemAdapter? = null
    /**
     * Nothing in this class assigns it, so each lifecycle override below forwards only when a
     * caller has set it.
     */
    var presenter: LocationAvmView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(HomeOwnerPropertyFactors::class.java)

        // Each ClassMatchDelegate pairs an item class with its view class. LocationAvmAdapter
        // takes the fragment itself.
        adapter = ItemAdapter(
            listOf(
                ClassMatchDelegate(HomeValueViewModel::class.java, HomeValueHeaderView::class.java),
                ClassMatchDelegate(HomeOwnerPropertyItem::class.java, HomeValueTimeComparisonView::class.java),
                ClassMatchDelegate(SubHeaderItem::class.java, SubHeaderView::class.java),
                ClassMatchDelegate(LineChartDeepDiveItem::class.java, HomeValueLineChartView::class.java),
                ClassMatchDelegate(PieChartItem::class.java, PieChartView::class.java),
                ClassMatchDelegate(LabelHeaderItem::class.java, LabelHeaderView::class.java),
                ClassMatchDelegate(ColorfulDividerItem::class.java, ColorfulDividerView::class.java),
                LocationAvmAdapter(this)
            )
        )

        // Shared element transition resumes once the list has been rendered
        postponeEnterTransition()
    }

    override fun onStart() {
        super.onStart()
        presenter?.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        presenter?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        presenter?.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Replaces the whole list, then waits until the recycler view is about to draw before
        // resuming the transition, so the shared elements animate onto laid-out content.
        fun updateAdapter(viewModels: List<ListItem>) {
            adapter?.replaceItems(viewModels)
            binding?.recyclerView?.onPreRender { startPostponedEnterTransition() }
        }

        // The transition must still be resumed here, otherwise the postponed screen would stay
        // held after a failed fetch.
        fun onFetchError(error: Throwable) {
            Timber.e(error)
            startPostponedEnterTransition()
        }

        // A homeId string takes precedence. The addressId path runs only when homeId is absent and
        // arguments exist.
        val homeId = arguments?.getString("homeId")

        homeId?.apply {
            // This local shadows the field, and the bare return leaves onViewCreated without
            // fetching when the view model is missing.
            val viewModel = viewModel ?: return
            // Fetches by address, unwraps the model, and builds list items. The subscription is
            // tied to compositeDisposable.
            viewModel.homeOwnerRepository
                .fetchPropertyByAddress(this)
                .map(ModelPropertyUnwrapper)
                .map(HomeOwnerFactorsBuilder(viewModel))
                .subscribe(::updateAdapter, ::onFetchError)
                .disposedBy(compositeDisposable)

        } ?: arguments?.apply {
            // Bundle.getLong yields 0 when the key is missing, so arguments without addressId
            // fetch property 0.
            getLong("addressId").let { propertyId ->
                val viewModel = viewModel ?: return
                viewModel.homeOwnerRepository
                    .fetchProperty2(propertyId)
                    .map(ModelPropertyMapper)
                    .map(HomeOwnerFactorsMapper(viewModel))
                    .subscribe(::updateAdapter, ::onFetchError)
                    .disposedBy(compositeDisposable)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The transition names set here are the keys the shared element transition matches on.
        binding = HomeValueDetailBinding.inflate(inflater, container, false).apply {
            recyclerView.adapter = adapter
            cardView.transitionName = "homeValue:TransitionFakeCard"
            imageView.apply {
                transitionName = "homeValue:Image"
                loadResource("avm_banner")
            }
        }

        context?.let {
            binding?.apply {
                // The predicate leaves HomeValueHeaderView unpadded and pads every other child
                // view.
                recyclerView.addItemDecoration(
                    FilteredPaddingItemDecoration(
                        0f,
                        24f,
                        0f,
                        24f,
                        it,
                        { view -> view !is HomeValueHeaderView }
                    )
                )
            }

            // A new ScrollToTopPresenter is added on each view creation. onDestroyView clears the
            // delegates so they don't pile up across view recreations.
            binding?.recyclerView?.let { recyclerView -> addDelegate(ScrollToTopPresenter(it, recyclerView)) }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes every delegate, including the scroll-to-top one tied to the destroyed recycler
        // view.
        delegates.clear()
    }

    companion object
}
