package lib.binding.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Binding adapters of the layouts: a view's size and a list's adapter. */
object ViewBindingAdapters {

    /**
     * Sets the height of [view] to [dimension] pixels; the layout constants
     * (ViewGroup.LayoutParams.WRAP_CONTENT = -2, MATCH_PARENT = -1) pass through as they are.
     */
    @JvmStatic
    fun setViewDimension(view: View, dimension: Int) {
        val params = view.layoutParams ?: return
        if (params.height != dimension) {
            params.height = dimension
            view.layoutParams = params
        }
    }

    /** Gives [recyclerView] the [adapter] unless it already shows it. */
    @JvmStatic
    fun setAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
        if (recyclerView.adapter !== adapter) {
            recyclerView.adapter = adapter
        }
    }
}
