/*
 * Works as a no-argument function that builds a new line chart fragment on each call, carrying its
 * fixed model as a parcelable argument.
 */
package app.deepdive

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.linechart.LineChartDeepDiveFragment
import app.linechart.LineChartDeepDiveModel

class LineChartFragmentFactory(val model: LineChartDeepDiveModel) : () -> Fragment {
    private fun create(model: LineChartDeepDiveModel): Fragment {

        val deepDiveFragment = LineChartDeepDiveFragment()
        val args = Bundle()
        // The fragment must read its model back under this exact key.
        args.putParcelable("lineChartDeepDiveModel", model)

        deepDiveFragment.arguments = args

        return deepDiveFragment
    }

    override fun invoke(): Fragment = create(model)

}
