/*
 * Binds a SavedSearchItem to a card showing its title, its filter key and a static map image
 * centered on the saved search. Two clicks are handled: mboundView2 deletes the saved search, and
 * saveButton applies it through the coordinator service. setVariable registers the item as
 * observable, onFieldChange sets dirty bits, and executeBindings updates only the views whose
 * masks match. While the item's deleting flag is true, the progress bar shows and mboundView3
 * turns invisible. The delete click sets that flag and notifies field 59, which comes back through
 * onFieldChange into that same visibility update.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.generated.callback.OnClickListener
import app.rx.disposedBy
import app.rx.observeOnMainCompletable
import app.saved.SavedSearchItem
import com.veldavan.dal.network.services.propertyService.models.GeoLocation
import app.ui.util.loadUrl
import com.veldavan.veldavan.R

class SavedSearchCardBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : SavedSearchBinding(bindingComponent, view, 1,
    bindings[8] as CardView,
    bindings[7] as Button,
    bindings[1] as ImageView,
    bindings[4] as ProgressBar), OnClickListener.Listener {

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewsWithIds)
    )

    /**
     * Pending-work bits, guarded by synchronized(this). 0x1 is the item itself, and 0x2 through
     * 0x10 follow item fields 162, 59, 266 and 60 in that order. 0x20 is the full refresh.
     */
    var dirtyFlags: Long = 0L

    /**
     * Created once in init with source ids 1 and 2 (mCallback7 carries 1, mCallback8 carries 2).
     * _internalCallbackOnClick uses those ids to tell the two clicks apart.
     */
    val mCallback7: View.OnClickListener
    val mCallback8: View.OnClickListener
    val mboundView0: ConstraintLayout
    val mboundView2: FrameLayout
    val mboundView3: ImageView
    val mboundView5: TextView
    val mboundView6: TextView

    init {
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.dirtyFlags = -1L
        this.saveButton.setTag(null)
        this.imageView.setTag(null)
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.mboundView2 = bindings[2] as FrameLayout
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as ImageView
        this.mboundView3.setTag(null)
        this.mboundView5 = bindings[5] as TextView
        this.mboundView5.setTag(null)
        this.mboundView6 = bindings[6] as TextView
        this.mboundView6.setTag(null)
        this.progressBar.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        this.mCallback7 = OnClickListener(this, 1)
        this.mCallback8 = OnClickListener(this, 2)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 32 is 0x20. It is in every mask below and is also the only bit that attaches the
            // click listeners.
            dirtyFlags = 32
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModel(`object` as SavedSearchItem?, fieldId)
            }
            else -> return false
        }
    }

    /**
     * Returns true only for the five mapped field ids, so other property changes never schedule a
     * rebind.
     */
    private fun onChangeViewModel(ViewModel: SavedSearchItem?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            162 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            59 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            266 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            60 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = false
        // Only variable id 289 is accepted. Registering the item under local id 0 routes its
        // property changes to onFieldChange, and 0x1 refreshes every view.
        if (289 == variableId) {
            val ViewModel = variable as SavedSearchItem?
            updateRegistration(0, ViewModel)
            this.viewModel = ViewModel
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(289)
            super.requestRebind()
            variableSet = true
        }
        return variableSet
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        var viewModelTitle: String? = null
        var viewModelFilterKey: String? = null
        var staticMapImageUrl: String? = null
        var progressBarVisibility = 0
        var mboundView3Visibility = 0
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so bits set mid-pass are kept for the
            // next rebind.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = viewModel
        // 0x3f covers bits 0x1 through 0x20. With none set, nothing is computed or written.
        if ((dirtyFlags and 0x3fL) != 0L) {
            if ((dirtyFlags and 0x29L) != 0L && viewModel != null) {
                viewModelTitle = viewModel.title
            }
            if ((dirtyFlags and 0x31L) != 0L && viewModel != null) {
                viewModelFilterKey = viewModel.getFilterKey()
            }
            if ((dirtyFlags and 0x23L) != 0L && viewModel != null) {
                // Without a center coordinate, the URL stays null and the image is cleared below.
                // The pair's first and second values become GeoLocation's two Float arguments in
                // that order.
                val centerCoordinate = viewModel.savedSearch.centerCoordinate
                if (centerCoordinate != null) {
                    staticMapImageUrl = viewModel.imageService.getStaticMapImageUrl(
                        GeoLocation(centerCoordinate.first.toFloat(), centerCoordinate.second.toFloat())
                    )
                }
            }
            if ((dirtyFlags and 0x25L) != 0L) {
                // A null item counts as not deleting, so the progress bar is hidden and
                // mboundView3 is shown.
                val viewModelDeleting = viewModel?.deleting ?: false
                if ((dirtyFlags and 0x25L) != 0L) {
                    dirtyFlags = if (viewModelDeleting) {
                        dirtyFlags or 0x80L or 0x200L
                    } else {
                        dirtyFlags or 0x40L or 0x100L
                    }
                }
                progressBarVisibility = if (viewModelDeleting) View.VISIBLE else View.GONE
                // INVISIBLE rather than GONE keeps mboundView3's space in the layout while the
                // progress bar is showing.
                mboundView3Visibility = if (viewModelDeleting) View.INVISIBLE else View.VISIBLE
            }
        }
        // Listeners are attached only when the full-refresh bit is set, since they don't depend on
        // item values. The invalidateAll call in init makes this happen on the first pass.
        if ((dirtyFlags and 0x20L) != 0L) {
            this.saveButton.setOnClickListener(mCallback8)
            this.mboundView2.setOnClickListener(mCallback7)
        }
        if ((dirtyFlags and 0x23L) != 0L) {
            // A null or empty URL clears the image with resource 0 instead of loading anything.
            if (staticMapImageUrl == null) {
                this.imageView.setImageResource(0)
            } else if (staticMapImageUrl.isEmpty()) {
                this.imageView.setImageResource(0)
            } else {
                imageView.loadUrl(staticMapImageUrl)
            }
        }
        if ((dirtyFlags and 0x25L) != 0L) {
            this.mboundView3.visibility = mboundView3Visibility
            this.progressBar.visibility = progressBarVisibility
        }
        if ((dirtyFlags and 0x29L) != 0L) {
            TextViewBindingAdapter.setText(mboundView5, viewModelTitle)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            TextViewBindingAdapter.setText(mboundView6, viewModelFilterKey)
        }
    }

    /**
     * sourceId is the id given to each OnClickListener in init: 1 comes from mboundView2 and 2
     * from saveButton.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                // Delete the saved search unless a delete is already running
                val viewModel = viewModel
                // The deleting flag blocks a second delete while one is running. A null userId
                // makes the click do nothing.
                if (viewModel != null && !viewModel.deleting) {
                    run {
                        val userID = viewModel.userSession.userId
                        if (userID != null) {
                            // Notifying field 59 maps to dirty bit 0x4, so the progress bar
                            // appears before the request completes.
                            viewModel.deleting = true
                            viewModel.notifyPropertyChanged(59)
                            // Success does nothing here, and an error sets deleting back to false.
                            // The subscription is added to the view model's compositeDisposable,
                            // so it is disposed along with it.
                            val disposable = viewModel.savedSearchService.deleteSavedSearch(userID, viewModel.savedSearch)
                                .observeOnMainCompletable().subscribe({ }, { viewModel.deleting = false })
                            disposable.disposedBy(viewModel.compositeDisposable)
                        }
                    }
                }
            }
            2 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // Passes the card's saved search to the coordinator service. A null item makes
                    // the click do nothing.
                    viewModel.coordinatorService.applySavedSearch(viewModel.savedSearch)
                }
            }
        }
    }

    /**
     * True while any dirty bit is waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Maps the card view's id to slot 8, so mapBindings hands it to the constructor even though it
     * has no binding expressions.
     */
    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            viewsWithIds.put(R.id.card, 8)
        }
    }
}
