/*
 * Shows the pie chart deep dive. onCreate reads the model from the arguments and builds the view
 * model, onCreateView inflates the binding, and onViewCreated binds the chart view to that view
 * model. Both lateinit fields depend on this lifecycle order, so reading either one earlier
 * throws.
 */
package app.avm.piechartdeepdive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.databinding2.PieChartDeepDiveBinding2

class PieChartDeepDiveFragment : Fragment() {

    companion object {

    }

    lateinit var viewModel: PieChartDeepDiveViewModel
    lateinit var binding: PieChartDeepDiveBinding2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.chartView.bind(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The caller must put the model under the key "pieChartDeepDiveModel", or onCreate throws.
        val model = arguments?.getParcelable<PieChartDeepDiveModel>("pieChartDeepDiveModel")
            ?: throw Throwable("No model passed to fragment!")
        viewModel = ViewModelProviders.of(
            this,
            PieChartDeepDiveViewModel.Factory(model)
        ).get(PieChartDeepDiveViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PieChartDeepDiveBinding2.inflate(inflater, container, false)
        return binding.root
    }
}
