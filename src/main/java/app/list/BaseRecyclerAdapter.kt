package app.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.KoinComponent

/**
 * Base RecyclerView Adapter that other adapters should extend. Adapters pass the list of items to display;
 * the items are bound by [BaseViewHolder] subclasses.
 */
@Deprecated("Build your own!")
abstract class BaseRecyclerAdapter<T>(itemsToAdd: List<T>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnItemClickListener<T>, KoinComponent {

    /**
     * Holds the list passed in or last given to updateItems; the adapter reads it directly for
     * counts and binding.
     */
    internal var items = itemsToAdd

    override fun getItemCount() = items.size

    /**
     * Helper function to inflate an item view, given a layoutID
     */
    fun createItemView(parent: ViewGroup, layoutID: Int): View
        = LayoutInflater.from(parent.context).inflate(layoutID, parent, false)

    /**
     * Updates the adapter with a new list.  This will trigger a full list refresh.
     */
    fun updateItems(value: List<T>) {
        items = value
        // A full refresh rebinds every visible row and drops item animations, since no diff is
        // computed.
        notifyDataSetChanged()
    }

    /* Sets this adapter as the holder's click listener and binds the item at the given position, if any.
     * @param holder the ViewHolder object.
     * @param position The position of the item within the given adapters data set
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<T>).apply {
            // Reassigned on every bind so a recycled holder always reports clicks to the adapter
            // that bound it last.
            clickListener = this@BaseRecyclerAdapter
            // A position past the end leaves the holder showing whatever it was last bound to.
            if (position < items.size) {
                bind(items[position])
            }
        }
    }

    /**
     * Detach can happen without recycling, so unbind may be followed by reattachment with no new
     * bind.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder<T>).unbind()
    }

    /**
     * Default ignores clicks; subclasses override to react.
     */
    override fun onItemClick(position: Int, context: Context) {}
}
