/*
 * Maps shared-element names to the views of the currently selected grid photo, taken from the
 * controller's transition pairs. When a shared-element transition ends, it replaces the activity's
 * exit callback with an empty one.
 */
package app.gallery.grid

import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.SharedElementCallback

class GridSharedElementCallback(private val controller: PhotoGridController) : SharedElementCallback() {
    override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
        val names = arrayListOf<String>()

        // Position 0 is used when the view model is not set yet, and pairs lacking a view or a
        // name are skipped.
        for (pair in controller.buildTransitionPairs(controller.photoGridViewModel?.selectedPosition ?: 0)) {
            if (pair.first == null || pair.second == null) continue


            sharedElements[pair.second!!] = pair.first!!
            names.add(pair.second!!)
        }

    }

    override fun onSharedElementEnd(sharedElementNames: MutableList<String>?, sharedElements: MutableList<View>?, sharedElementSnapshots: MutableList<View>?) {
        ActivityCompat.setExitSharedElementCallback(controller.fragment.requireActivity(), object : SharedElementCallback() {
        })

    }

}
