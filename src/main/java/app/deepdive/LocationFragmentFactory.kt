/*
 * Works as a no-argument function that returns a new location fragment on each call, with the
 * model it was given stored as a parcelable argument.
 */
package app.deepdive

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.locationdeepdive.LocationDeepDiveFragment
import app.ui.locationdeepdive.LocationDeepDiveModel

class LocationFragmentFactory(val model: LocationDeepDiveModel) : () -> Fragment {
    private fun create(model: LocationDeepDiveModel): Fragment {

        val deepDiveFragment = LocationDeepDiveFragment()
        val args = Bundle()
        // LocationDeepDiveFragment must look up its model under this same key.
        args.putParcelable("locationDeepDiveModel", model)

        deepDiveFragment.arguments = args

        return deepDiveFragment
    }

    override fun invoke(): Fragment =
            create(model)

}
