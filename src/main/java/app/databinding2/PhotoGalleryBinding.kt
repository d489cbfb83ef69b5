/*
 * Binds a GalleryViewModel to a frame layout holding an index caption and a main RecyclerView,
 * plus a mini-gallery RecyclerView located by id. setViewModel and property changes OR bits into
 * dirtyFlags. executeBindings snapshots and clears those bits, then refreshes the caption and the
 * adapter only when their masks match. Bit 0x8 is the full-refresh bit that invalidateAll sets.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LoopingAdapter
import app.gallery.GalleryViewModel
import com.veldavan.veldavan.R
import androidx.databinding.adapters.TextViewBindingAdapter
import lib.binding.view.ViewBindingAdapters

/**
 * Base-class arguments come from array slots 0 (frame layout), 2 (index text), 3 (the mini
 * gallery, found through sViewsWithIds) and 1.
 */
class PhotoGalleryBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    os: Array<Any?>
) :
    ListScreenBinding(_bindingComponent, _root, 1, os[0] as FrameLayout, os[2] as TextView,
        os[3] as RecyclerView, os[1] as RecyclerView
) {
    var dirtyFlags: Long = -1

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as GalleryViewModel?, fieldId)
        }
        return false
    }

    /**
     * Field 0 sets 0x1, field 1 sets 0x2 and field 123 sets 0x4. Bit 0x2 is in only the adapter
     * mask 0xb, and 0x4 is in only the caption mask 0xd. So a change to id 123 redraws the caption
     * without resetting the adapter.
     */
    private fun onChangeViewModel(viewModel: GalleryViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            1 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            123 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            289 -> {
                setViewModel(variable as GalleryViewModel?)
                return true
            }
        }
        return false
    }

    /**
     * Registers the model as local field 0 so its changes are observed, then marks 0x1, which both
     * masks contain.
     */
    override fun setViewModel(viewModel: GalleryViewModel?) {
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(289)
        super.requestRebind()
    }

    override fun executeBindings() {
        var viewModelTitle: String? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        val viewModelMainAdapter: LoopingAdapter?

        if (dirtyFlags and 0xfL != 0L) {
            viewModelMainAdapter = if (dirtyFlags and 0xbL != 0L && viewModel != null) {
                viewModel.mainAdapter
            } else {
                null
            }
            if (dirtyFlags and 0xdL != 0L && viewModel != null) {
                val titleFormat = viewModel.resources.getString(R.string.photo_gallery_index_title)
                // With no urls, the caption shows 0 and 0. Otherwise the selected index is mapped
                // through toRealPosition and shown one-based: a real position of 2 among 5 urls
                // formats as 3 and 5.
                viewModelTitle = if (viewModel.urls.isEmpty()) {
                    String.format(titleFormat, 0, 0)
                } else {
                    String.format(
                        titleFormat,
                        viewModel.mainAdapter.toRealPosition(viewModel.selectedIndex) + 1,
                        viewModel.urls.size
                    )
                }
            }
        } else {
            viewModelMainAdapter = null
        }
        if (dirtyFlags and 0xdL != 0L) {
            TextViewBindingAdapter.setText(this.indexTextView, viewModelTitle)
        }
        if (dirtyFlags and 0xbL != 0L) {
            ViewBindingAdapters.setAdapter(this.recyclerView, viewModelMainAdapter)
        }
    }

    companion object {
        /**
         * Maps the mini gallery's view id to array slot 3, so mapBindings can find that view
         * without a binding tag.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.miniGalleryRecyclerView, 3)
        }
    }

    constructor(`_bindingComponent`: DataBindingComponent?, `_root`: View) : this(
        `_bindingComponent`, `_root`, ViewDataBinding.mapBindings(
            `_bindingComponent`, `_root`,
            4, null, sViewsWithIds
        )
    ) {
    }

    /**
     * Clears the binding tags on the three bound views, links the binding to its root, and
     * requests the first full bind.
     */
    init {
        this.frameLayout.tag = null
        this.indexTextView.tag = null
        this.recyclerView.tag = null
        `_root`.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }
}
