/*
 * Shows a neighborhood histogram chart with a tab bar for choosing which histogram to display.
 * onCreate builds the view model from the addressId argument. Tapping a tab logs an analytics
 * event and pushes the matching histogram into the view model's subject. While resumed, the
 * fragment listens to the view model's insights stream on the main thread and redraws the chart
 * for each histogram it receives.
 */
package app.histogram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.databinding2.PropertyNeighborhoodInsightsBinding
import androidx.lifecycle.ViewModelProviders
import app.rx.observeOnMainObservable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import tabs.selector.TabSelectorModel
import tabs.selector.tab.TabViewModel

class HistogramFragment : Fragment() {
    private lateinit var binding: PropertyNeighborhoodInsightsBinding
    private val disposables = CompositeDisposable()
    private lateinit var viewModel: NeighborhoodInsightsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is assigned only here, so arguments must be present before the view is
        // created.
        arguments?.let { args ->
            val addressId: Long = args.getLong("addressId")
            val viewModelFactory = NeighborhoodInsightsViewModel.NeighborhoodInsightsViewModelFactory(addressId)
            viewModel = ViewModelProviders.of(this, viewModelFactory).get(NeighborhoodInsightsViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = PropertyNeighborhoodInsightsBinding.inflate(inflater, container, false )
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
                        // Tabs beyond the list of available histograms do nothing when tapped.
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
                TabSelectorModel.create(tabs)
            }
        }

        binding.tabBar.bind(getTabSelector())
        binding.tabBar.viewModel?.selection?.selectAt(0)
    }

    override fun onResume() {
        super.onResume()
        // The subscription is made on each resume and cleared in onPause, so updates arrive only
        // while the fragment is resumed.
        viewModel.insights
            .observeOnMainObservable()
            .subscribe { histogram ->
            displayHistogram(histogram)
        }.addTo(disposables)
    }

    private fun displayHistogram(histogram: Histogram?) {
        // INVISIBLE hides the chart but keeps its layout space.
        binding.barChart.visibility = if(histogram == null) View.INVISIBLE else View.VISIBLE
        if(histogram != null) {
            // Tab taps are ignored until setChart invokes the callback passed to it.
            binding.tabBar.isClickable = false
            binding.barChart.setChart(HistogramChartData(histogram), true) {
                binding.tabBar.isClickable = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
        // The close event is logged on every stop, after subscriptions are cleared.
        viewModel.analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickPropDetailsHistogramsClose,
            AnalyticsTracker.EventCategory.PropertyDetails)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
