/*
 * Shows a home's refinance details as a vertical list whose rows are chosen by item class: header,
 * payment estimate, calculator, equity/debt graph and footer. onCreate obtains the presenter and
 * adapter and postpones the enter transition, onCreateView builds the list and shared-element
 * targets, and onViewCreated loads the items for the "homeId" argument into the adapter. After a
 * successful load RefinanceDetailCallback is handed to the list's pre-render hook; after a failure
 * the error is logged and the postponed transition is started directly.
 */
package com.veldavan.veldavan.homeOwner.dashboard.refinance.detail

import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.adapter.ClassMatchDelegate
import app.databinding2.RefinanceDetailBinding
import app.fragment.BaseDelegateFragment
import app.fragment.FragmentDelegate
import app.homeowner.dashboard.ScrollToTopPresenter
import app.equity.chart.EquityDebtGraph
import app.equity.chart.MortgageViewModel
import app.refinance.calculator.RefinanceDetailCallback
import app.refinance.calculator.RefinanceDetailPresenter
import app.refinance.calculator.mortgage.MortgageCalculator
import mortgage.estimate.MortgagePaymentEstimate
import app.refinance.footer.FooterItem
import app.refinance.footer.RefinanceFooterView
import app.refinance.header.HeaderItem
import app.refinance.header.RefinanceHeaderView
import app.ui.util.loadResource
import app.ui.util.onPreRender
import app.rx.disposedBy
import com.veldavan.veldavan.homeOwner.dashboard.refinance.detail.calculator.RefinanceCalculatorView
import com.veldavan.veldavan.homeOwner.dashboard.refinance.detail.estimatedPayment.RefinanceEstimatedPaymentView
import timber.log.Timber

class RefinanceDetailFragment : BaseDelegateFragment<FragmentDelegate>() {

    private var viewModel: RefinanceDetailPresenter? = null
    private var binding: RefinanceDetailBinding? = null
    private var adapter: ItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the same presenter survives view recreation; its view models
        // are disposed only in onDestroy.
        viewModel = ViewModelProvider(this).get(RefinanceDetailPresenter::class.java)
        // Each delegate pairs an item class with the view class that renders it; the adapter lives
        // as long as the fragment, not as long as its view.
        adapter = ItemAdapter(listOf(
                ClassMatchDelegate(HeaderItem::class.java, RefinanceHeaderView::class.java),
                ClassMatchDelegate(MortgagePaymentEstimate::class.java, RefinanceEstimatedPaymentView::class.java),
                ClassMatchDelegate(MortgageCalculator::class.java, RefinanceCalculatorView::class.java),
                ClassMatchDelegate(MortgageViewModel::class.java, EquityDebtGraph::class.java),
                ClassMatchDelegate(FooterItem::class.java, RefinanceFooterView::class.java)
        ))
        // Held until the load in onViewCreated finishes, so shared elements animate into a
        // populated screen.
        postponeEnterTransition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscription joins compositeDisposable so it is disposed along with the base
        // fragment's other work.
        arguments?.getString("homeId")?.let { homeId ->
            viewModel?.fetchRefinance(homeId)
                    ?.subscribe({
                        adapter?.replaceItems(it)
                        binding?.recyclerView?.onPreRender(RefinanceDetailCallback(this))
                    }, { Timber.e(it); startPostponedEnterTransition() })
                    ?.disposedBy(compositeDisposable)
        }
    }

    override fun onDestroyViewInternal() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping delegates here means each new view starts with only the ScrollToTopPresenter
        // added in onCreateView, which refers to the current RecyclerView.
        delegates.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RefinanceDetailBinding.inflate(inflater, container, false)

        // binding was assigned on the previous line, so the !! cannot fail.
        context?.let { addDelegate(ScrollToTopPresenter(it, binding!!.recyclerView)) }

        binding?.recyclerView?.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {

            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
                //this subclass is to set the speed of the scroller
                val smoothScroller = object : LinearSmoothScroller(context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // The value is milliseconds per pixel, so halving it makes smooth scrolls
                        // run twice as fast as the default.
                        return super.calculateSpeedPerPixel(displayMetrics) / 2
                    }
                }

                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }

            // Both overloads return false without scrolling, so a child asking to be shown, for
            // example on gaining focus, does not move the list.
            override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean) = false

            override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean) = false

        }

        binding?.recyclerView?.setAdapter(adapter)

        // Named targets for the postponed shared-element enter transition.
        binding?.cardView?.transitionName = "refinance:TransitionFakeCard"
        binding?.iconView?.transitionName = "refinance:Image"
        binding?.iconView?.loadResource("refinance_image")

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.disposeViewModels()
    }

    companion object
}
