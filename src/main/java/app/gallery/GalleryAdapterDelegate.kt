package app.gallery

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewHolder
import c.f.a.b
import app.gallery.item.MiniGalleryPhotoView
import com.veldavan.veldavan.photos.photo.PhotoViewModel

class GalleryAdapterDelegate(private val onPositionSelected: (Int, PhotoViewModel) -> Unit) : b<List<Any>>() {
    override fun a(parent: ViewGroup): RecyclerView.a0 {
        val context = parent.context
        val view = MiniGalleryPhotoView(context)
        val holder = ItemViewHolder(view)

        view.setOnClickListener {
            val vm = view.viewModel
            if (vm != null) onPositionSelected(holder.i(), vm)
        }

        return holder
    }

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is PhotoViewModel

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.a0, payloads: List<Any>) {
        val item = items[position] as? PhotoViewModel ?: return
        val itemView = (holder as? ItemViewHolder)?.c_4 as? MiniGalleryPhotoView

        itemView?.run {
            viewModel = item
            binding.M(item)
            binding.v()
        }
    }
}
