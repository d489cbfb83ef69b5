package app.property.forecast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.controls.chart.reload
import app.controls.chart.setDataSource
import app.databinding2.FragmentPropertyForecastBinding
import app.details.forecast.ForecastBottomAdapter
import app.rx.observeOnMainObservable
import app.ui.trend.TrendChartData
import app.util.rx.addTo
import tabs.selector.TabSelectorModel
import tabs.selector.tab.TabViewModel

class ForecastFragment : Fragment() {
    companion object

    private val disposables = s0.a.c0.b()

    private lateinit var binding: FragmentPropertyForecastBinding

    private lateinit var viewModel: PropertyForecastFragmentViewModel


    private fun showErrorState(emptyState: Boolean) {
        binding.txtError.visibility = if (emptyState) View.VISIBLE else View.GONE
        val contentVisibility = if (emptyState) View.GONE else View.VISIBLE
        binding.lineChartBottomData.visibility = contentVisibility
        binding.lineChart.visibility = contentVisibility
        binding.tabBarView.visibility = contentVisibility
    }

    override fun B0() {
        super.B0()
        observeOnMainObservable(viewModel.chartDataSourceObservable)
            .subscribe { dataSource: TrendChartData ->
                binding.lineChart.setDataSource(dataSource)
                binding.lineChart.reload(false)
            }
            .addTo(disposables)

        observeOnMainObservable(viewModel.chartBottomDataObservable)
            .subscribe {
                val list = it.toMutableList()
                binding.lineChartBottomData.adapter = ForecastBottomAdapter(list)
                binding.invalidateAll()
            }
            .addTo(disposables)

        observeOnMainObservable(viewModel.hasErrorObservable)
            .subscribe(FunctionConsumer(this::showErrorState))
            .addTo(disposables)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun x0() {
        super.x0()
        disposables.e()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPropertyForecastBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun m0(savedInstanceState: Bundle?) {
        super.m0(savedInstanceState)
        arguments?.getLong("addressId")?.let {
            viewModel =
                ViewModelProviders.of(this, PropertyForecastFragmentViewModel.ViewModelFactory(it))
                    .get(PropertyForecastFragmentViewModel::class.java)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.forecast = viewModel
        binding.v()

        val tabTitles = viewModel.tabTitles ?: mutableListOf()
        val tabTitleModels = tabTitles.mapIndexed { index, title ->
            TabViewModel(title) { viewModel.selectTab(index) }
        }
        val tabSelectorModel = TabSelectorModel.FACTORY.create(tabTitleModels)
        tabSelectorModel.selectionIndex.b(0)
        binding.tabBarView.bind(tabSelectorModel)

        binding.lineChartBottomData.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ForecastBottomAdapter(mutableListOf())
        }

        viewModel.selectTab(viewModel.selectedIndex)
    }
}
