package app.homeowner.equity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.adapter.ItemAdapter
import app.adapter.ItemViewType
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
import app.refinance.calculator.RefinanceCalculatorItem
import app.rx.disposedBy
import app.rx.observeOnMain
import app.ui.util.loadResource
import app.ui.util.onPreRender
import com.veldavan.dal.network.services.homeOwner.HomeOwnerRepository
import com.veldavan.veldavan.homeOwner.dashboard.equity.detail.earn.EstimatedEquityView
import com.veldavan.veldavan.homeOwner.dashboard.equity.detail.equityDebtSummary.EquityDebtSummaryView
import com.veldavan.veldavan.homeOwner.dashboard.refinance.detail.calculator.RefinanceCalculatorView
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.lang.ref.WeakReference

class HomeOwnerEquityFragment : BaseDelegateFragment<FragmentDelegate>(), v.a.f.a {

    private val homeOwnerRepositoryLazy: Lazy<HomeOwnerRepository> =
        lazy(
            KoinRepositoryLazy(
                this,
                "",
                null,
                v.a.a.e.b.c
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
        val homeId = this.arguments?.getString("homeId")
            ?: return
        loadHomeOwner(homeId)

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

        adapter = ItemAdapter(
            listOf(
                ItemViewType(EquityHeaderItem::class.java, EquityHeaderView::class.java),
                ItemViewType(RefinanceCalculatorItem::class.java, RefinanceCalculatorView::class.java),
                ItemViewType(EquityItem::class.java, EstimatedEquityView::class.java),
                ItemViewType(MortgageViewModel::class.java, EquityDebtGraph::class.java),
                ItemViewType(MortgageForecastItem::class.java, EquityDebtSummaryView::class.java),
                ItemViewType(EquityDetailsPromptItem::class.java, EquityDetailsPromptView::class.java)
            )
        )
        L0()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EquityDetailBinding.inflate(inflater, container, false)
        context?.let { addDelegate(ScrollToTopPresenter(it, binding?.recyclerView)) }
        binding?.recyclerView?.adapter = adapter
        binding?.cardView?.transitionName = "equity:TransitionFakeCard"
        binding?.image?.transitionName = "equity:Image"
        binding?.image?.loadResource("equity_banner")
        return binding?.root
    }

    override fun onDestroyViewInternal() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun q0() {
        super.q0()
        navigatorRef?.clear()
        viewModel?.equityDebtSummaryViewModel?.disposables?.clear()
        viewModel?.equityDebtGraph?.disposables?.clear()
        subscription?.dispose()
        compositeDisposable.clear()
    }

    private fun loadHomeOwner(homeId: String) {
        viewModel?.loadHomeOwnerModel(homeId)
            ?.subscribe({
                adapter?.replaceItems(it)
                binding?.recyclerView?.onPreRender { Y0() }
                subscription?.dispose()
                subscription = viewModel?.equityEditDetailsPromptViewModel?.selections
                    ?.subscribe({ navigatorRef?.get()?.setSubtitle(homeId) }, Timber::e)
            }, Timber::e)?.disposedBy(compositeDisposable)
    }

    companion object

    override fun getKoin(): v.a.a.c {
        return s0.a.i0.a.g()
    }
}
