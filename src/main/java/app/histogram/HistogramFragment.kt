package app.histogram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.databinding2.FragmentPropertyNeighborhoodInsightsBinding
import app.rx.observeOnMainObservable
import tabs.selector.TabSelectorModel
import tabs.selector.tab.TabViewModel

class HistogramFragment : Fragment() {
    private lateinit var binding: FragmentPropertyNeighborhoodInsightsBinding
    private val disposables = s0.a.c0.b()
    private lateinit var viewModel: NeighborhoodInsightsFragmentViewModel

    override fun m0(savedInstanceState: Bundle?) {
        super.m0(savedInstanceState)
        arguments?.let { args ->
            val addressId: Long = args.getLong("addressId")
            val viewModelFactory = NeighborhoodInsightsFragmentViewModel.Factory(addressId)
            viewModel = q0.a.a.a.a.K(this, viewModelFactory).a(NeighborhoodInsightsFragmentViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentPropertyNeighborhoodInsightsBinding.inflate(inflater, container, false )
        return binding.root
    }

    companion object {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val tabsProvider = HistogramLabelsProvider(viewModel)
        val getTabSelector = {
            tabsProvider().mapIndexed { index, s ->
                TabViewModel(s) {
                    viewModel.neighborhoodInsights?.getAvailableHistograms()?.let {
                        if (it.size > index) {
                            val histogram = it[index]
                            viewModel.analyticsUtility.logEvent(
                                AnalyticsTracker.EventName.ClickPropDetailsHistogramsType,
                                AnalyticsTracker.EventCategory.PropertyDetails,
                                hashMapOf("attribute_name" to histogram.analytics)
                            )
                            viewModel.subject.onNext(histogram)
                        }
                    }
                }
            }.let { tabs ->
                TabSelectorModel.FACTORY.create(tabs)
            }
        }

        binding.tabBarView.bind(getTabSelector())
        getTabSelector().selection.b(0)

        c.e.a.a.d.o.s.Y(viewModel.selectedHistogram
            .observeOnMainObservable()
            .subscribe { histogram ->
            displayHistogram(histogram)
        }, disposables)
    }

    private fun displayHistogram(histogram: Histogram?) {
        binding.barChart.visibility = if(histogram == null) View.INVISIBLE else View.VISIBLE
        if(histogram != null) {
            binding.tabBarView.isClickable = false
            binding.barChart.setChart(HistogramChartData(histogram), true) {
                binding.tabBarView.isClickable = true
            }
        }
    }

    override fun x0() {
        super.x0()
        disposables.e()
    }

    override fun E0() {
        super.E0()
        disposables.e()
        viewModel.analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickPropDetailsHistogramsClose,
            AnalyticsTracker.EventCategory.PropertyDetails)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
