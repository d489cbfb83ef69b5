/*
 * Keeps a commute card's views in step with a CommuteViewModel. The view model is registered as
 * observable slot 0, each of its property-change ids sets one bit in dirtyFlags, and invalidateAll
 * sets a full-refresh bit that every mask includes. requestRebind later runs executeBindings,
 * which takes and clears the pending bits under the lock, reads only the properties whose bit is
 * set, and writes only the views whose mask matched. Travel mode picks selected or plain drawables
 * for the driving, bicycle and walking icons and circles. Loading, error and result state set the
 * visibility of the progress bar, results layout and texts.
 */
package app.databinding2

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.commute.detail.CommuteViewModel
import com.veldavan.dal.network.services.externalAddress.ExternalAddress
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.views.error.GenericErrorRetryView

/**
 * The bindings array is indexed by view position from mapBindings. Slots 0, 1, 11 and 13 are kept
 * here as fields, and the rest go to the CommuteTimesBinding constructor with an observable count
 * of 1, matching the single slot handled in onFieldChange.
 */
class CommuteSelectorBinding private constructor(e1: DataBindingComponent?, view: View,
bindings: Array<Any?>) : CommuteTimesBinding(e1, view, 1
, bindings[7] as ImageView, bindings[6] as FrameLayout, bindings[3] as LinearLayout, bindings[14] as TextView, bindings[5] as ImageView, bindings[4] as FrameLayout, bindings[17] as GenericErrorRetryView, bindings[10] as TextView, bindings[12] as TextView, bindings[2] as ProgressBar, bindings[16] as LinearLayout, bindings[15] as LinearLayout, bindings[9] as ImageView, bindings[8] as FrameLayout
) {
    /**
     * Scans 18 views under the root, and sViewsWithIds places the views it maps at indices 15 to
     * 17, where the primary constructor casts them.
     */
    constructor(e1: DataBindingComponent?, view: View) : this(e1, view, ViewDataBinding.mapBindings(e1, view, 18, null, sViewsWithIds))

    /**
     * Starts with all bits set, but init calls invalidateAll at once. After that, zero means
     * nothing is pending, and every read or write happens inside synchronized(this).
     */
    var dirtyFlags: Long = -1
    val cardView: CardView
    val descriptionText: TextView
    val distanceText: TextView
    val etaText: TextView
    init{
        this.bicycleIcon.setTag(null)
        this.bicycleCircle.setTag(null)
        this.resultsLayout.setTag(null)
        this.distanceValueText.setTag(null)
        this.drivingIcon.setTag(null)
        this.drivingCircle.setTag(null)
        this.durationHoursText.setTag(null)
        this.cardView = bindings[0] as CardView
        this.cardView.setTag(null)
        this.descriptionText = bindings[1] as TextView
        this.descriptionText.setTag(null)
        this.distanceText = bindings[11] as TextView
        this.distanceText.setTag(null)
        this.etaText = bindings[13] as TextView
        this.etaText.setTag(null)
        this.durationMinutesText.setTag(null)
        this.progressBar.setTag(null)
        this.walkingIcon.setTag(null)
        this.walkingCircle.setTag(null)
        // Storing this binding under the dataBinding tag on the root lets the view be mapped back
        // to its binding before the first full bind is scheduled.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-refresh bit, and every mask tested in executeBindings contains
                // it, so the next pass rewrites all bound views. Assigning instead of OR-ing drops
                // finer bits, which the full bit already covers.
                dirtyFlags = 0x400L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is the only registered observable, the view model passed to setVariable; any
            // other slot is reported as unhandled.
            0 -> return onChangeViewModel((obj as CommuteViewModel?), fieldId)
        }
        return false
    }

    private fun onChangeViewModel(viewModel: CommuteViewModel?, fieldId: Int): Boolean {
        // Maps each property-change id to its own bit: 0 (the whole object) to 0x1, then 5, 156,
        // 83, 247, 112, 235, 165, 177 and 74 to 0x2 through 0x200 in that order. Returning true
        // asks for a rebind, and an unlisted id returns false with dirtyFlags unchanged. Example:
        // id 247 sets 0x10, which only the travel-mode mask 0x411 contains, so only the six icon
        // and circle views are redrawn.
        when (fieldId) {
            0 -> {
                    synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
            }
            5 -> {
                    synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
            }
            156 -> {
                    synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x4L
                    }
                    return true
            }
            83 -> {
                    synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x8L
                    }
                    return true
            }
            247 -> {
                    synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x10L
                    }
                    return true
            }
            112 -> {
                    synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x20L
                    }
                    return true
            }
            235 -> {
                    synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x40L
                    }
                    return true
            }
            165 -> {
                    synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x80L
                    }
                    return true
            }
            177 -> {
                    synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x100L
                    }
                    return true
            }
            74 -> {
                    synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x200L
                    }
                    return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
                // Only variable id 289 is accepted. updateRegistration moves the change listener
                // to the new view model, or drops it for null, and bit 0x1 marks every property
                // stale because all masks include it.
                if (289 == variableId) {
                    updateRegistration(0, variable as CommuteViewModel?)
                    viewModel = variable
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    notifyPropertyChanged(289)
                    super.requestRebind()
                }
                else {
                    variableSet = false
                }
                return variableSet
            }

    override fun executeBindings() {
        // Takes the pending bits and clears the field in one locked step. A change that arrives
        // during this pass sets new bits and schedules another pass instead of being lost. The
        // local copy shadows the field, and branch bits OR-ed into it never reach the field.
        var dirtyFlags: Long = synchronized(this) {
                val pending = this.dirtyFlags
                this.dirtyFlags = 0L
                pending
        }
        val viewModel = this.viewModel
        var drivingCircleBackground: Drawable? = null
        var drivingIconDrawable: Drawable? = null
        var bicycleIconDrawable: Drawable? = null
        var bicycleCircleBackground: Drawable? = null
        var walkingIconDrawable: Drawable? = null
        var walkingCircleBackground: Drawable? = null
        var distanceVisibility = 0
        var etaVisibility = 0
        var hoursVisibility = 0
        var notLoading = false
        var progressVisibility = 0
        var durationHours: String? = null
        var durationMinutes: String? = null
        var description: String? = null
        var distance: String? = null

        // 0x7ff is the union of the ten property bits and the full-refresh bit. Each block below
        // reads a property only when its own mask matched. With a null view model, texts stay null
        // and the flags read below count as false.
        if (dirtyFlags and 0x7ffL != 0L) {
                if (dirtyFlags and 0x421L != 0L && viewModel != null) {
                        durationHours = viewModel.durationHours
                }
                if (dirtyFlags and 0x411L != 0L) {
                        // A null view model or null travelMode matches no mode, so all three icons
                        // and circles get their not-selected drawables.
                        val travelMode = if (viewModel != null) viewModel.travelMode else null
                        val driving = travelMode == CommuteViewModel.TravelMode.Driving
                        val bicycle = travelMode == CommuteViewModel.TravelMode.Bicycle
                        val walking = travelMode == CommuteViewModel.TravelMode.Walking
                        dirtyFlags = if (driving) {
                                dirtyFlags or 0x40000L or 0x40000000L
                        }
                        else {
                                dirtyFlags or 0x20000L or 0x20000000L
                        }
                        if (dirtyFlags and 0x411L != 0L) {
                                dirtyFlags = if (bicycle) {
                                        dirtyFlags or 0x4000L or 0x100000000L
                                }
                                else {
                                        dirtyFlags or 0x2000L or 0x80000000L
                                }
                        }
                        if (dirtyFlags and 0x411L != 0L) {
                                dirtyFlags = if (walking) {
                                        dirtyFlags or 0x10000000L or 0x400000000L
                                }
                                else {
                                        dirtyFlags or 0x8000000L or 0x200000000L
                                }
                        }
                        // A mode's circle and icon get the selected resources only when it is the
                        // current mode. Example: Bicycle gives the bicycle pair selected
                        // drawables, and the driving and walking pairs their plain ones. Each
                        // drawable is resolved with its own view's context.
                        drivingCircleBackground = AppCompatResources.getDrawable(drivingCircle.context, if (driving)
                                R.drawable.commute_circle_background_selected
                        else
                                R.drawable.commute_circle_background_not_selected)
                        drivingIconDrawable = AppCompatResources.getDrawable(drivingIcon.context, if (driving)
                                R.drawable.ic_icon_driving_selected
                        else
                                R.drawable.ic_icon_driving)
                        bicycleIconDrawable = AppCompatResources.getDrawable(bicycleIcon.context, if (bicycle)
                                R.drawable.ic_icon_bicycle_selected
                        else
                                R.drawable.ic_icon_bicycle)
                        bicycleCircleBackground = AppCompatResources.getDrawable(bicycleCircle.context, if (bicycle)
                                R.drawable.commute_circle_background_selected
                        else
                                R.drawable.commute_circle_background_not_selected)
                        walkingIconDrawable = AppCompatResources.getDrawable(walkingIcon.context, if (walking)
                                R.drawable.ic_icon_walking_selected
                        else
                                R.drawable.ic_icon_walking)
                        walkingCircleBackground = AppCompatResources.getDrawable(walkingCircle.context, if (walking)
                                R.drawable.commute_circle_background_selected
                        else
                                R.drawable.commute_circle_background_not_selected)
                }
                if (dirtyFlags and 0x501L != 0L) {
                        val errorShown = if (viewModel != null) viewModel.errorShown else false
                        dirtyFlags = if (errorShown) {
                                dirtyFlags or 0x1000L or 0x1000000L
                        }
                        else {
                                dirtyFlags or 0x800L or 0x800000L
                        }
                        // An error hides the distance value with INVISIBLE, so it keeps its space,
                        // but removes the ETA text with GONE.
                        distanceVisibility = if (errorShown) View.INVISIBLE else View.VISIBLE
                        etaVisibility = if (errorShown) View.GONE else View.VISIBLE
                }
                if (dirtyFlags and 0x403L != 0L && viewModel != null) {
                        val address: ExternalAddress? = viewModel.address
                        if (address != null) {
                                description = address.description
                        }
                }
                if (dirtyFlags and 0x601L != 0L && viewModel != null) {
                        distance = viewModel.distanceText
                }
                if (dirtyFlags and 0x441L != 0L) {
                        // Hours are hidden only when durationHours equals the string "0" or the
                        // view model is null. A null durationHours counts as having hours, so the
                        // views stay visible.
                        val hasHours = if (viewModel != null) viewModel.durationHours != "0" else false
                        dirtyFlags = dirtyFlags or (if (hasHours) 0x4000000L else 0x2000000L)
                        hoursVisibility = if (!hasHours) View.GONE else View.VISIBLE
                }
                if (dirtyFlags and 0x40dL != 0L) {
                        val loading = if (viewModel != null) viewModel.loading else false
                        if (dirtyFlags and 0x405L != 0L) {
                                dirtyFlags = dirtyFlags or (if (loading) 0x10000L else 0x8000L)
                        }
                        // The progress bar is GONE only when the 0x405 mask matched and loading is
                        // false. If only id 83 (0x8) changed, the value computes as VISIBLE but is
                        // never applied, because the progress-bar write below tests 0x405.
                        progressVisibility = if (dirtyFlags and 0x405L != 0L && !loading) View.GONE else View.VISIBLE
                        notLoading = !loading
                        // Bit 0x400000 is set only when not loading, and it alone decides whether
                        // results are read below.
                        dirtyFlags = dirtyFlags or (if (notLoading) 0x400000L else 0x200000L)
                }
                if (dirtyFlags and 0x481L != 0L && viewModel != null) {
                        durationMinutes = viewModel.durationMinutes
                }
        }
        var hasResults = false
        if (dirtyFlags and 0x400000L != 0L) {
                // True when results is non-null or the view model is null; it stays false unless
                // the not-loading bit was set above.
                hasResults = !(viewModel != null && viewModel.results == null)
        }
        var resultsVisibility = 0
        if (dirtyFlags and 0x40dL != 0L) {
                // results are only shown while not loading
                if (!notLoading) {
                        hasResults = false
                }
                dirtyFlags = dirtyFlags or (if (hasResults) 0x100000L else 0x80000L)
                // INVISIBLE keeps the results layout's space. Example: loading true gives
                // notLoading false, hasResults false and INVISIBLE, while loading false with
                // non-null results gives VISIBLE.
                resultsVisibility = if (hasResults) View.VISIBLE else View.INVISIBLE
        }
        // Each view is written only when its mask matched, so a change to an unrelated property
        // leaves it untouched.
        if (dirtyFlags and 0x411L != 0L) {
                this.bicycleIcon.setImageDrawable(bicycleIconDrawable)
                this.bicycleCircle.setBackground(bicycleCircleBackground)
                this.drivingIcon.setImageDrawable(drivingIconDrawable)
                this.drivingCircle.setBackground(drivingCircleBackground)
                this.walkingIcon.setImageDrawable(walkingIconDrawable)
                this.walkingCircle.setBackground(walkingCircleBackground)
        }
        if (dirtyFlags and 0x40dL != 0L) {
                this.resultsLayout.setVisibility(resultsVisibility)
        }
        if (dirtyFlags and 0x601L != 0L) {
                TextViewBindingAdapter.setText(this.distanceValueText, distance)
        }
        if (dirtyFlags and 0x501L != 0L) {
                this.distanceValueText.setVisibility(distanceVisibility)
                this.etaText.setVisibility(etaVisibility)
        }
        if (dirtyFlags and 0x421L != 0L) {
                TextViewBindingAdapter.setText(this.durationHoursText, durationHours)
        }
        if (dirtyFlags and 0x441L != 0L) {
                this.durationHoursText.setVisibility(hoursVisibility)
                // distanceText shares the hours visibility, so both go GONE when durationHours is
                // "0".
                this.distanceText.setVisibility(hoursVisibility)
        }
        if (dirtyFlags and 0x403L != 0L) {
                TextViewBindingAdapter.setText(this.descriptionText, description)
        }
        if (dirtyFlags and 0x481L != 0L) {
                TextViewBindingAdapter.setText(this.durationMinutesText, durationMinutes)
        }
        if (dirtyFlags and 0x405L != 0L) {
                this.progressBar.setVisibility(progressVisibility)
        }
}
companion object
{
// Maps three layout ids to bindings slots 15 to 17, so mapBindings places those views where the
// constructor casts them.
val sViewsWithIds: SparseIntArray = SparseIntArray()
init {
    sViewsWithIds.put(R.id.topLayout, 15)
    sViewsWithIds.put(R.id.searchLayout, 16)
    sViewsWithIds.put(R.id.errorRetryView, 17)
}
}
}
