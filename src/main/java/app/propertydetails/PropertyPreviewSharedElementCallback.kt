/*
 * Shared-element exit callback that copies the preview view's transition pairs into the activity's
 * shared-element map, then swaps itself for an empty callback once the transition starts.
 */
package app.propertydetails

import android.view.View
import com.veldavan.veldavan.propertyDetails.PropertyPreviewView
import androidx.appcompat.app.AppCompatActivity as e
import androidx.core.app.ActivityCompat as a
import androidx.core.app.SharedElementCallback as o
import androidx.core.util.Pair as b

class PropertyPreviewSharedElementCallback(private val view: PropertyPreviewView, private val activity: e) : o() {
    override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>)
    {
        @Suppress("UNCHECKED_CAST")
        val transitionPairs = this.view.transitionPairs as List<b<*, *>>
        val newSharedPairs = ArrayList<String>()

        for (transitionPair in transitionPairs)
        {
            //loop through each and add it to the callback
            val transitionView = transitionPair.first as View?
            if (transitionView != null)
            {
                // Pairs missing either part are skipped; for example, (viewA, "photo"), (null,
                // "x") and (viewB, null) add only "photo" to viewA, and a repeated name keeps the
                // later view.
                val transitionName = transitionPair.second as String?

                if (transitionName != null)
                {
                    //map the transition name to its view
                    sharedElements[transitionName] = transitionView
                    newSharedPairs.add(transitionName)
                }
            }
        }

    }

    /**
     * Swapping in an empty callback means the mapping above is applied to this transition only,
     * not to later exits from the activity.
     */
    override fun onSharedElementStart(names: MutableList<String>?, sharedElements: MutableList<View>?, sharedElementSnapshots: MutableList<View>?) {
        // replace this callback on the activity with an empty one
        a.setExitSharedElementCallback(this.activity, object : o() {})
    }
}
