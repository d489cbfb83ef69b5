/*
 * Adapter delegate that shows GalleryPhotoItem entries as MiniGalleryPhotoView thumbnails and
 * reports taps on them. The click listener is attached once per holder in onCreateViewHolder. When
 * tapped, it reads the view's current viewModel, which onBindViewHolder replaces on every bind, so
 * a tap reports the item last bound to that view along with the holder's current adapter position.
 */
package app.gallery

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewHolder
import app.adapter.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.gallery.item.MiniGalleryPhotoView
import app.gallery.item.GalleryPhotoItem

class GalleryAdapterDelegate(private val onPositionSelected: (Int, GalleryPhotoItem) -> Unit) : AdapterDelegate<List<ListItem>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = MiniGalleryPhotoView(context)
        val holder = ItemViewHolder(view)

        view.setOnClickListener {
            val vm = view.viewModel
            // A tap on a view that has never been bound has no viewModel and reports nothing.
            if (vm != null) onPositionSelected(holder.adapterPosition, vm)
        }

        return holder
    }

    override fun isForViewType(items: List<ListItem>, position: Int) = items[position] is GalleryPhotoItem

    override fun onBindViewHolder(items: List<ListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Items that are not GalleryPhotoItem, and holders that are not ItemViewHolder wrapping a
        // MiniGalleryPhotoView, are skipped without binding.
        val item = items[position] as? GalleryPhotoItem ?: return
        val itemView = (holder as? ItemViewHolder)?.itemView as? MiniGalleryPhotoView

        itemView?.run {
            viewModel = item
            binding.setPhoto(item)
            binding.executePendingBindings()
        }
    }
}
