package app.propertydetails

import android.view.View
import com.veldavan.veldavan.propertyDetails.PropertyPreviewView
import r0.b.k.e
import r0.h.d.a
import r0.h.d.o
import r0.h.k.b

class PropertyPreviewSharedElementCallback(private val view: PropertyPreviewView, private val activity: e) : o() {
    override fun a(names: MutableList<String>, sharedElements: MutableMap<String, View>)
    {
        @Suppress("UNCHECKED_CAST")
        val transitionPairs = this.view.transitionPairs as List<b<*, *>>
        val newSharedPairs = ArrayList<String>()

        for (transitionPair in transitionPairs)
        {
            //loop through each and add it to the callback
            val transitionView = transitionPair.a as View?
            if (transitionView != null)
            {
                val transitionName = transitionPair.b as String?

                if (transitionName != null)
                {
                    //map the transition name to its view
                    sharedElements[transitionName] = transitionView
                    newSharedPairs.add(transitionName)
                }
            }
        }

    }

    override fun b(names: MutableList<String>?, sharedElements: MutableList<View>?, sharedElementSnapshots: MutableList<View>?) {
        // replace this callback on the activity with an empty one
        a.n(this.activity, object : o() {})
    }
}
