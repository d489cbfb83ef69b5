/*
 * Redirects the shared-element mapping to the views of the item that idProvider chooses. Two image
 * views are looked up by ids offset from that item id, and each is paired with a name prefix. For
 * each view found, the last name with that prefix that is not the item's own name is renamed to
 * the item's name, and the view takes that entry's place in the map.
 */
package app.image.glide

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.SharedElementCallback

/**
 * Maps the shared element names to the views of the item given by the id provider.
 */
class SharedElementTransitionCallback(
    private val activity: AppCompatActivity,
    private val idProvider: () -> Number
) : SharedElementCallback() {

    override fun onMapSharedElements(
        names: MutableList<String>,
        sharedElements: MutableMap<String, View>
    ) {
        val imageView = activity.findViewById<ImageView>(idProvider().toInt() + 1018246219)
        val mlsAttribution = activity.findViewById<ImageView>(idProvider().toInt() + 696867253)

        val zipped = listOf<Pair<ImageView?, String>>(
            imageView to "transition:propertyImage",
            mlsAttribution to "transition:mlsAttributionImage"
        )
        zipped.forEach {
            if (it.first != null) {
                // For item id 7 this gives "transition:propertyImage7".
                val newName = "${it.second}${idProvider().toInt()}"
                val nonClickedKey =
                    (0 until names.size).filter { index ->
                        names[index].startsWith(it.second) && names[index] != newName
                    }
                        .lastOrNull()
                // If no other name has the prefix, both names and the map stay unchanged.
                if (nonClickedKey != null) {
                    sharedElements.remove(names[nonClickedKey])
                    sharedElements[newName] = it.first!!
                    names[nonClickedKey] = newName
                }
            }
        }
    }
}
