/*
 * Shows a home's equity details as a list of cards. onCreate builds the view model and an adapter
 * that picks a view class for each item class, and onCreateView binds that adapter to the list and
 * sets the shared-element transition targets. onViewCreated reads the home id argument, loads the
 * items once, and reloads them whenever the repository's home-owner data stream emits after its
 * first value. Each successful load replaces the adapter items, releases the postponed enter
 * transition, and rewires the prompt's selections to set the parent navigator's subtitle.
 * onDestroy clears the item disposables, the prompt subscription and the shared composite
 * disposable.
 */
package app.homeowner.equity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.adapter.ItemAdapter
import app.adapter.ClassMatchDelegate
import app.databinding2.EquityDetailBinding
import app.equity.chart.EquityDebtGraph
import app.equity.chart.MortgageViewModel
import app.equity.forecast.MortgageForecastItem
import app.equity.header.EquityHeaderItem
import app.equity.header.EquityHeaderView
import app.equity.home.EquityItem
import app.equity.prompt.EquityDetailsPromptItem
import app.equity.prompt.EquityDetailsPromptView
import app.fragment.BaseDelegateFragment
import app.fragment.FragmentDelegate
import app.homeowner.NavigationListener
import app.homeowner.dashboard.ScrollToTopPresenter
import app.refinance.calculator.mortgage.MortgageCalculator as RefinanceCalculatorItem
import app.rx.disposedBy
import app.rx.observeOnMain
import app.ui.util.loadResource
import app.ui.util.onPreRender
import app.di.HomeDataService as HomeOwnerRepository
import com.veldavan.veldavan.homeOwner.dashboard.equity.detail.earn.EstimatedEquityView
import com.veldavan.veldavan.homeOwner.dashboard.equity.detail.equityDebtSummary.EquityDebtSummaryView
import com.veldavan.veldavan.homeOwner.dashboard.refinance.detail.calculator.RefinanceCalculatorView
import io.reactivex.disposables.Disposable
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler
import timber.log.Timber
import java.lang.ref.WeakReference

class HomeOwnerEquityFragment : BaseDelegateFragment<FragmentDelegate>(), KoinComponent {

    /**
     * Resolved from Koin only on the first read of homeOwnerRepository, which happens in
     * onViewCreated.
     */
    private val homeOwnerRepositoryLazy: Lazy<HomeOwnerRepository> =
        lazy(
            KoinRepositoryLazy(
                this,
                "",
                null,
                null
            )
        )
    private val homeOwnerRepository: HomeOwnerRepository by homeOwnerRepositoryLazy

    private var binding: EquityDetailBinding? = null
    private var viewModel: HomeOwnerEquityViewModel? = null
    private var adapter: ItemAdapter? = null
    private var navigatorRef: WeakReference<NavigationListener>? = null
    private var subscription: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a homeId argument, nothing is loaded and no repository subscription is made.
        val homeId = this.arguments?.getString("homeId")
            ?: return
        loadHomeOwner(homeId)

        // skip(1) ignores the stream's first emission, so only later emissions trigger a reload,
        // always for the same home id.
        homeOwnerRepository.observeHomeOwnerData()
            .observeOnMain()
            .skip(1)
            .subscribe { loadHomeOwner(homeId) }
            .disposedBy(compositeDisposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (parentFragment as? NavigationListener)?.let {
            navigatorRef = WeakReference(it)
        }
        viewModel = ViewModelProvider(this).get(HomeOwnerEquityViewModel::class.java)

        // Each delegate pairs an item class with the view class that renders it; the mapper's
        // items are matched against these pairs.
        adapter = ItemAdapter(
            listOf(
                ClassMatchDelegate(EquityHeaderItem::class.java, EquityHeaderView::class.java),
                ClassMatchDelegate(RefinanceCalculatorItem::class.java, RefinanceCalculatorView::class.java),
                ClassMatchDelegate(EquityItem::class.java, EstimatedEquityView::class.java),
                ClassMatchDelegate(MortgageViewModel::class.java, EquityDebtGraph::class.java),
                ClassMatchDelegate(MortgageForecastItem::class.java, EquityDebtSummaryView::class.java),
                ClassMatchDelegate(EquityDetailsPromptItem::class.java, EquityDetailsPromptView::class.java)
            )
        )
        // The enter transition stays postponed until the first load finishes. A success releases
        // it through the list's pre-render hook, and an error releases it directly.
        postponeEnterTransition()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EquityDetailBinding.inflate(inflater, container, false)
        // Scroll-to-top handling is attached only when both a context and the inflated list are
        // present.
        context?.let { binding?.recyclerView?.let { recyclerView -> addDelegate(ScrollToTopPresenter(it, recyclerView)) } }
        binding?.recyclerView?.adapter = adapter
        binding?.card?.transitionName = "equity:TransitionFakeCard"
        binding?.image?.transitionName = "equity:Image"
        binding?.image?.loadResource("equity_banner")
        return binding?.root
    }

    override fun onDestroyViewInternal() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        navigatorRef?.clear()
        // Clears the disposables held by the summary and graph items that the mapper most recently
        // stored on the view model.
        viewModel?.equityDebtSummaryViewModel?.disposables?.clear()
        viewModel?.equityDebtGraph?.disposables?.clear()
        subscription?.dispose()
        compositeDisposable.clear()
    }

    /**
     * Each call adds a new subscription to compositeDisposable, so repeated reloads add entries
     * there until onDestroy clears it.
     */
    private fun loadHomeOwner(homeId: String) {
        viewModel?.loadHomeOwnerModel(homeId)
            ?.subscribe({
                adapter?.replaceItems(it)
                // The postponed transition is handed to the list's onPreRender hook rather than
                // started at once. The error branch below starts it immediately so the screen is
                // not left waiting.
                binding?.recyclerView?.onPreRender { startPostponedEnterTransition() }
                // The old selection subscription is disposed before the new one is assigned, so a
                // reload leaves only one alive. The new subscription is null when the view model
                // holds no prompt.
                subscription?.dispose()
                subscription = viewModel?.equityEditDetailsPromptViewModel?.selections
                    ?.subscribe({ navigatorRef?.get()?.setSubtitle(homeId) }, Timber::e)
            }, { Timber.e(it); startPostponedEnterTransition() })?.disposedBy(compositeDisposable)
    }

    companion object {}

    /**
     * Uses the global Koin context, which must already be started before the repository is first
     * read.
     */
    override fun getKoin(): Koin {
        return KoinContextHandler.get()
    }
}
