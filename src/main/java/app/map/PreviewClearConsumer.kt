/*
 * Empties the property preview list by giving its adapter an empty item list; nothing changes if
 * the adapter is not a PropertyPreviewAdapter.
 */
package app.map

import androidx.recyclerview.widget.RecyclerView
import com.veldavan.veldavan.R
import com.veldavan.veldavan.search.PropertyPreviewFragment
import io.reactivex.functions.Consumer
import kotlin.Unit

class PreviewClearConsumer(val fragment: PropertyPreviewFragment) : Consumer<Unit> {
    override fun accept(t: Unit?) {
        // requireView throws when the fragment has no view.
        val view = fragment.requireView()
        val previewRecyclerView: RecyclerView = view.findViewById(R.id.propertyPreviewRecyclerView)
        previewRecyclerView.adapter.let { it as? PropertyPreviewAdapter }?.updateItems(ArrayList())
    }
}
