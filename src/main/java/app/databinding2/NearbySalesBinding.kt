/*
 * Binds a NearbyHomeItem to a home-sale card. It switches visibility between two groups of views
 * based on noSearchDetails, loads two images and fills the price, address, date and error texts.
 * The item is registered as an observable in slot 0, and each of nine field ids raises its own bit
 * from 0x2 to 0x100. setItem raises 0x1 and invalidateAll sets 0x200. executeBindings computes
 * every affected value first, then applies each one to its view only when its mask overlaps the
 * pending bits. Every mask contains 0x1 and 0x200, so a new item or a full invalidate refreshes
 * the whole card.
 */
package app.databinding2

import android.util.SparseIntArray
import androidx.databinding.adapters.TextViewBindingAdapter
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.nearby.view.NearbyHomeItem
import app.nearby.view.HomeCardFormatter
import app.ui.imagemeta.ImageMetaData
import common.util.RxUtils
import com.veldavan.veldavan.R
import com.veldavan.veldavan.adapter.loader.LoaderView

class NearbySalesBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>)
    : NearbyHomeSalesCardBinding(bindingComponent, view, 1,
                                 bindings[10] as Button,
                                 bindings[5] as TextView,
                                 bindings[1] as TextView,
                                 bindings[15] as LinearLayout,
                                 bindings[14] as FrameLayout,
                                 bindings[17] as ImageView,
                                 bindings[16] as CardView,
                                 bindings[8] as LinearLayout,
                                 bindings[12] as CardView,
                                 bindings[3] as ImageView,
                                 bindings[11] as ImageView,
                                 bindings[13] as TextView,
                                 bindings[6] as TextView) {

    /**
     * Maps the inflated card into eighteen slots before delegating; the private constructor casts
     * slots to concrete view types, so mismatched layout types fail with ClassCastException.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View)
            : this(bindingComponent, view, bindViews(bindingComponent, view))

    /**
     * Pending-change bits guarded by synchronized(this); init immediately replaces this starting
     * value with 0x200.
     */
    var dirtyFlags: Long = -1L

    /**
     * These views are held here rather than in the base class, but are still taken from the same
     * mapped array.
     */
    val container: FrameLayout = bindings[0] as FrameLayout
    val constraintRoot: ConstraintLayout = bindings[2] as ConstraintLayout
    val imageView: ImageView = bindings[4] as ImageView
    val loader: LoaderView = bindings[7] as LoaderView
    val titleLabel: TextView = bindings[9] as TextView

    /**
     * Clears binding tags on the tagged views, registers this binding on the root, then queues the
     * first full bind.
     */
    init {
        this.actionButton.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.infoContainer.setTag(null)
        this.photoImage.setTag(null)
        this.container.setTag(null)
        this.constraintRoot.setTag(null)
        this.imageView.setTag(null)
        this.loader.setTag(null)
        this.titleLabel.setTag(null)
        this.dateText.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {

        synchronized(this) {
            // 0x200 alone is enough, because every mask in executeBindings includes it.
            dirtyFlags = 0x200L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only id 289 is accepted; other ids return false and leave the binding untouched.
        when (variableId) {
            289 -> {
                setItem(variable as NearbyHomeItem?)
            }
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setItem(nearbyHomeItem: NearbyHomeItem?) {
        // Listener slot 0 routes this item's property changes to onFieldChange, where they land in
        // onChangeHomeSale.
        updateRegistration(0, nearbyHomeItem)
        this.homeSale = nearbyHomeItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(289)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeHomeSale(variable as NearbyHomeItem?, fieldId)
            }
        }
        return false
    }

    // Each observed field id marks its own bit so only the affected bindings are re-evaluated.
    private fun onChangeHomeSale(NearbyHomeItem: NearbyHomeItem?, fieldId: Int): Boolean {
        // Example: field id 241 sets 0x40, which only the 0x241 mask holds, so only dateText is
        // recomputed. Id 83 sets 0x4, which both 0x205 and 0x207 hold, so the visibility group and
        // subtitleText both rebind.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            64 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            83 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            116 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            168 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            242 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            241 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
            155 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
            178 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var loaderVisibility: Int = 0
        var constraintRootVisibility: Int = 0
        var detailsLayoutVisibility: Int = 0
        var actionButtonVisibility: Int = 0
        var titleValue: String? = null
        var firstImage: ImageMetaData? = null
        var errorText: String? = null
        var subtitleValue: String? = null
        var photo: ImageMetaData? = null
        var dateValue: String? = null
        var dirtyFlags: Long
        // Snapshot-and-clear under the lock keeps any change that arrives during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val nearbyHome = this.homeSale
        // With a null item every computed local keeps its default: texts and images null and all
        // visibilities 0 (VISIBLE).
        if (dirtyFlags and 0x3ffL != 0L) {

            if (dirtyFlags and 0x205L != 0L) {

                var noSearchDetails = false
                if (nearbyHome != null) {
                    noSearchDetails = nearbyHome.noSearchDetails
                }
                if (dirtyFlags and 0x205L != 0L) {
                    dirtyFlags = if (noSearchDetails)
                        dirtyFlags or 0x800L or 0x2000L or 0x8000L else dirtyFlags or 0x400L or 0x1000L or 0x4000L
                }
                // When noSearchDetails is true, the constraint root becomes INVISIBLE (4) and
                // keeps its space, the action button becomes GONE (8) and the details container
                // becomes VISIBLE. When it is false, the constraint root and button show and the
                // details container is GONE.
                constraintRootVisibility = if (noSearchDetails) 4 else 0
                actionButtonVisibility = if (noSearchDetails) 8 else 0
                detailsLayoutVisibility = if (noSearchDetails) 0 else 8
            }

            // The loader is GONE (8) only when an item exists and showLoader is false; a null item
            // leaves it VISIBLE.
            if (dirtyFlags and 0x281L != 0L && nearbyHome != null && !nearbyHome.showLoader) {
                loaderVisibility = 8
            }

            // The photo is built from images but requires a non-null searchDetail; without one,
            // null is passed to loadImage.
            photo = if (dirtyFlags and 0x209L != 0L && nearbyHome != null && nearbyHome.searchDetail != null)
                HomeCardFormatter.photoFor(nearbyHome.images) else null

            if (dirtyFlags and 0x241L != 0L && nearbyHome != null) {
                val searchDetail = nearbyHome.searchDetail
                if (searchDetail != null) {
                    dateValue = HomeCardFormatter.priceText(searchDetail)
                }
            }

            // Suppressed items pick the suppressed variant of the error string, resolved through
            // the item's own resources.
            if (dirtyFlags and 0x301L != 0L && nearbyHome != null) {

                errorText = if (nearbyHome.suppressed) {
                    nearbyHome.resources.getString(R.string.nearby_home_sales_error_suppressed)
                } else {
                    nearbyHome.resources.getString(R.string.nearby_home_sales_error)
                }
            }

            // The address depends on bits 0x2 and 0x4, so it refreshes when either field changes;
            // it is null whenever noSearchDetails is true.
            subtitleValue = if (dirtyFlags and 0x207L != 0L && nearbyHome != null && !nearbyHome.noSearchDetails)
                HomeCardFormatter.addressText(nearbyHome.searchDetail) else null

            if (dirtyFlags and 0x221L != 0L && nearbyHome != null) {
                val searchDetail = nearbyHome.searchDetail
                if (searchDetail != null) {
                    titleValue = HomeCardFormatter.priceLabel(searchDetail)
                }
            }

            // Only the first image is considered, and only if it has an mlsAttributionUrl; a null
            // or empty list leaves firstImage null.
            if (dirtyFlags and 0x211L != 0L && nearbyHome != null) {

                val images = nearbyHome.images
                if (images != null) {
                    val first = images.firstOrNull()
                    if (first != null) {
                        val url = first.mlsAttributionUrl
                        if (url != null) {
                            firstImage = ImageMetaData(url, placeHolderItem = null)
                        }
                    }
                }
            }
        }
        // Values are applied only after all of them are computed, and each block reuses the mask
        // that guarded its computation above.
        if (dirtyFlags and 0x205L != 0L) {

            this.actionButton.setVisibility(actionButtonVisibility)
            this.infoContainer.setVisibility(detailsLayoutVisibility)
            this.constraintRoot.setVisibility(constraintRootVisibility)
        }
        if (dirtyFlags and 0x221L != 0L) {

            TextViewBindingAdapter.setText(this.titleText, titleValue)
        }
        if (dirtyFlags and 0x207L != 0L) {

            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue)
        }
        if (dirtyFlags and 0x209L != 0L) {

            RxUtils.loadImage(this.photoImage, photo)
        }
        if (dirtyFlags and 0x211L != 0L) {

            RxUtils.loadImage(this.imageView, firstImage)
        }
        if (dirtyFlags and 0x281L != 0L) {

            this.loader.setVisibility(loaderVisibility)
        }
        if (dirtyFlags and 0x301L != 0L) {

            TextViewBindingAdapter.setText(this.titleLabel, errorText)
        }
        if (dirtyFlags and 0x241L != 0L) {

            TextViewBindingAdapter.setText(this.dateText, dateValue)
        }
    }
    companion object {

        private fun bindViews(bindingComponent: DataBindingComponent?, root: View): Array<Any?> {
            // Eighteen slots: tagged views fill slots by tag, and the seven ids below fill slots
            // 11 to 17.
            return ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds)
        }

        val sViewsWithIds: SparseIntArray?
        init {
                sViewsWithIds = SparseIntArray()
                sViewsWithIds.put(R.id.image, 11)
                sViewsWithIds.put(R.id.fakeTransitionCard, 12)
                sViewsWithIds.put(R.id.imageText, 13)
                sViewsWithIds.put(R.id.divider, 14)
                sViewsWithIds.put(R.id.detailsLayout, 15)
                sViewsWithIds.put(R.id.errorImageContainer, 16)
                sViewsWithIds.put(R.id.errorHomeImage, 17)
        }
    }
}
