/*
 * Works as a no-argument function that returns a new pie chart fragment on each call, passing its
 * fixed model as a parcelable argument.
 */
package app.deepdive

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.avm.piechartdeepdive.PieChartDeepDiveFragment
import app.avm.piechartdeepdive.PieChartDeepDiveModel

class PieChartFragmentFactory(val model: PieChartDeepDiveModel) : () -> Fragment {
    private fun create(chartDeepDiveModel: PieChartDeepDiveModel): Fragment {

        val deepDiveFragment = PieChartDeepDiveFragment()
        val args = Bundle()

        // The fragment finds the model under this key, so both sides must use the same string.
        args.putParcelable("pieChartDeepDiveModel", chartDeepDiveModel)

        deepDiveFragment.arguments = args

        return deepDiveFragment
    }

    override fun invoke(): Fragment =
            create(model)


}
