/*
 * Shows a lock container and a login-dependent message for a PropertySelectionViewModel. In
 * mDirtyFlags, 0x1 is the view model reference, 0x2 is property id 290, 0x4 is property id 160 and
 * 0x8 is invalidateAll. The container's visibility depends on mask 0xb and the message text on
 * 0xd. setVariable and onFieldChange set bits and request a rebind, and executeBindings takes and
 * clears them before writing.
 */
package app.databinding2

import android.util.SparseIntArray
import androidx.databinding.adapters.TextViewBindingAdapter
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.veldavan.veldavan.R
import homeowner.property.PropertySelectionViewModel

open class LockStatusBinding : HomeOwnerLockViewBinding {

    companion object {

        /**
         * accessButton has no binding expression and is located by id into slot 2.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.accessButton, 2)
        }
    }

    @JvmField
    val mboundView1: TextView?
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, app.databinding2.LockStatusBinding.sViewsWithIds))
    /**
     * Slot 0 (the root LinearLayout) and slot 2 (the button) go to the superclass, and slot 1 is
     * the message text view kept here.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 1
            , bindings[2] as Button?
            , bindings[0] as LinearLayout?
    ) {
        this.lockContainer.setTag(null)
        this.mboundView1 = bindings[1] as TextView?
        this.mboundView1!!.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks, so a full invalidation rewrites both the visibility
                // and the text.
                mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModel(`object` as PropertySelectionViewModel?, fieldId)
            }
        }
        return false
    }
    // field id 0 stands for the whole view model, the others for its bindable properties
    private fun onChangeViewModel(ViewModelIn: PropertySelectionViewModel?, fieldId: Int): Boolean {
        // Example: id 290 sets 0x2. 0x2 and 0xb share a bit while 0x2 and 0xd do not, so only the
        // container visibility is recomputed. Unknown ids return false.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            290 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            160 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?) : Boolean {
        var variableSet = true
        when (variableId) {
            289 -> {
                val viewModel = value as PropertySelectionViewModel?
                updateRegistration(0, viewModel)
                this.viewModel = viewModel
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(289)
                super.requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps changes made during this pass for
            // another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var androidxDatabindingViewDataBindingSafeUnboxViewModelGetLoginStatusManagerIsLoggedIn2JavaLangStringViewModelGetLoginStatusManagerIsLoggedIn2: String? = null
        // Defaults to 0 (View.VISIBLE), so the container stays shown with a null view model;
        // otherwise verifiedVisibility is applied as given.
        var roomDataPropertyIsLocationVerifiedInt0Int8: Int = 0
        val viewModel: PropertySelectionViewModel? = this.viewModel

        if ((dirtyFlags and 0xfL) != 0L) {

                if ((dirtyFlags and 0xbL) != 0L && viewModel != null) {
                        roomDataPropertyIsLocationVerifiedInt0Int8 = viewModel.verifiedVisibility
                }
                if ((dirtyFlags and 0xdL) != 0L && viewModel != null) {
                        // Chooses the logged-in or logged-out string from the view model's
                        // resources. With a null view model the text stays null.
                        if (viewModel.loginStatusManager.isLoggedIn()) {
                                androidxDatabindingViewDataBindingSafeUnboxViewModelGetLoginStatusManagerIsLoggedIn2JavaLangStringViewModelGetLoginStatusManagerIsLoggedIn2 = viewModel.resources.getString(R.string.homeowner_ob_lock_logged_in_string)
                        } else {
                                androidxDatabindingViewDataBindingSafeUnboxViewModelGetLoginStatusManagerIsLoggedIn2JavaLangStringViewModelGetLoginStatusManagerIsLoggedIn2 = viewModel.resources.getString(R.string.homeowner_ob_lock_logged_out_string)
                        }
                }
        }
        // Writes follow the same masks as the computations, so each view changes only when its own
        // source bit, the view-model bit or the invalidation bit is set.
        if ((dirtyFlags and 0xbL) != 0L) {
            this.lockContainer.setVisibility(roomDataPropertyIsLocationVerifiedInt0Int8)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelGetLoginStatusManagerIsLoggedIn2JavaLangStringViewModelGetLoginStatusManagerIsLoggedIn2)
        }
    }
    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -1L
}
