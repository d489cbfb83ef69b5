/*
 * Shows a property's price forecast as a line chart, a horizontal list of yearly values and a tab
 * bar, all fed by a PropertyForecastViewModel that onCreate builds from the addressId argument.
 * onViewCreated attaches the view model and builds one tab per title; tapping a tab calls
 * selectTab with that tab's index. It also installs an empty adapter. onResume subscribes on the
 * main thread to the chart, yearly-item and empty-state streams. onPause clears those
 * subscriptions, so updates arrive only while the fragment is resumed.
 */
package app.property.forecast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.ForecastDetailsBinding as FragmentPropertyForecastBinding
import app.details.forecast.ForecastBottomAdapter
import app.rx.observeOnMainObservable
import app.ui.trend.TrendChartData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import tabs.selector.TabSelectorModel
import tabs.selector.tab.TabViewModel

class ForecastFragment : Fragment() {
    companion object

    private val disposables = CompositeDisposable()

    private lateinit var binding: FragmentPropertyForecastBinding

    private lateinit var viewModel: PropertyForecastViewModel


    /**
     * True shows only the error text and hides the chart, the yearly list and the tabs, and false
     * does the opposite.
     */
    private fun showErrorState(emptyState: Boolean) {
        binding.txtError.visibility = if (emptyState) View.VISIBLE else View.GONE
        val contentVisibility = if (emptyState) View.GONE else View.VISIBLE
        binding.lineChartBottomData.visibility = contentVisibility
        binding.lineChart.visibility = contentVisibility
        binding.tabBarView.visibility = contentVisibility
    }

    override fun onResume() {
        super.onResume()
        viewModel.chart.observeOnMainObservable()
            .subscribe { dataSource: TrendChartData ->
                binding.lineChart.setChart(dataSource, false, null)
            }
            .addTo(disposables)

        viewModel.hpiItems.observeOnMainObservable()
            .subscribe {
                val list = it.toMutableList()
                // Each emission replaces the adapter with a new one built over a copy of the
                // items, rather than updating the existing adapter.
                binding.lineChartBottomData.adapter = ForecastBottomAdapter(list)
                // Makes the binding re-evaluate all of its expressions so that it picks up the new
                // state.
                binding.invalidateAll()
            }
            .addTo(disposables)

        viewModel.emptyState.observeOnMainObservable()
            .subscribe(FunctionConsumer(this::showErrorState))
            .addTo(disposables)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Calling clear rather than dispose keeps the container usable, so each onResume can add
        // fresh subscriptions to it.
        disposables.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPropertyForecastBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created only when arguments exist, and Bundle.getLong returns 0 if
        // addressId is absent.
        arguments?.getLong("addressId")?.let {
            viewModel =
                ViewModelProviders.of(this, PropertyForecastViewModel.ViewModelFactory(it))
                    .get(PropertyForecastViewModel::class.java)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.forecast = viewModel
        binding.executePendingBindings()

        // A null title list produces no tabs.
        val tabTitles = viewModel.tabTitles ?: mutableListOf()
        val tabTitleModels = tabTitles.mapIndexed { index, title ->
            TabViewModel(title) { viewModel.selectTab(index) }
        }
        val tabSelectorModel = TabSelectorModel.create(tabTitleModels)
        tabSelectorModel.selection.setSelectedAt(0)
        binding.tabBarView.bind(tabSelectorModel)

        binding.lineChartBottomData.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ForecastBottomAdapter(mutableListOf())
        }

        // Re-selects the view model's stored tab once the views and the adapter are ready.
        viewModel.selectTab(viewModel.selectedIndex)
    }
}
