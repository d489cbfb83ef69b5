/*
 * Hosts the deep-dive line chart. It reads a LineChartDeepDiveModel from the fragment arguments in
 * onCreate, builds the view model through its factory, inflates the binding in onCreateView and
 * binds the chart to the view model in onViewCreated. If the argument is missing, onCreate throws.
 */
package app.linechart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.databinding2.FragmentLineChartDeepDiveBinding

class LineChartDeepDiveFragment : Fragment() {

    lateinit var binding : FragmentLineChartDeepDiveBinding

    lateinit var viewModel: LineChartDeepDiveViewModel

    companion object {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = arguments?.getParcelable<LineChartDeepDiveModel>("lineChartDeepDiveModel")
        if(model != null) {
            // The provider is scoped to this fragment, so the factory is only used when no stored
            // LineChartDeepDiveViewModel exists yet.
            viewModel = ViewModelProviders.of(this,
                LineChartDeepDiveViewModel.ViewModelFactory(model)
            ).get(LineChartDeepDiveViewModel::class.java)
        }
        else throw Throwable("No model passed to fragment!")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentLineChartDeepDiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
            view: View, savedInstanceState: Bundle?
    ) {
        // This relies on onCreate having run first, since viewModel is a lateinit that is set
        // there.
        binding.chart.bind(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
