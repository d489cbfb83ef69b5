package c.a.a.d.a.s.e.locationavm

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewHolder
import app.adapter.ListItem
import app.homeowner.factors.HomeValueDetailFragment
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Creates the location map view of the home value list and hands it to the fragment, which
 * forwards its lifecycle to the map; a map created after the fragment started is caught up.
 */
internal class LocationAvmAdapter(private val fragment: HomeValueDetailFragment) : AdapterDelegate<List<ListItem>>() {

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean = items[position] is LocationAvmItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LocationAvmView(parent.context)
        fragment.presenter = view
        val state = fragment.lifecycle.currentState
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            view.onStart()
        }
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            view.onResume()
        }
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(items: List<ListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder.itemView as LocationAvmView).bind(items[position] as LocationAvmItem)
    }
}
