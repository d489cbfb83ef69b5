/*
 * Binds an AddressHeaderItem onto a card layout of text views, linear layouts, an image and a
 * constraint container, and sends clicks back to that item. setVariable, or a property change on
 * the registered item, ORs a bit into dirtyFlags and asks for a rebind. executeBindings later
 * copies and clears those bits under the object lock, recomputes only the values whose mask
 * matches, and writes them to the views. Bit 0x800 marks a full refresh: invalidateAll sets it,
 * and it is the only path that attaches the five click listeners, each carrying the source id that
 * _internalCallbackOnClick uses to choose the item call.
 */
package app.databinding2

import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.generated.callback.OnClickListener
import app.photos.AddressHeaderItem
import app.photos.PropertyCardItem
import app.image.glide.DisplayUtils
import com.veldavan.veldavan.R
import androidx.databinding.adapters.TextViewBindingAdapter
import lib.binding.view.ViewBindingAdapters

/**
 * The array holds the views found by mapBindings, in slot order. Slots 0 to 5 go to the base
 * class, and slots 6 and 7 are kept here as titleView and imageView.
 */
class ListingCardBinding3 private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    os: Array<Any?>
) : OverviewDetailsBinding(
    _bindingComponent,
    _root,
    1,
    os[1] as TextView,
    os[2] as TextView,
    os[3] as LinearLayout,
    os[0] as ConstraintLayout,
    os[4] as TextView,
    os[5] as LinearLayout
), OnClickListener.Listener {
    /**
     * Pending-change bits, read and written only inside synchronized(this). The value starts at
     * -1, with every bit set, but init replaces it with 0x800 through invalidateAll.
     */
    var dirtyFlags = -1L
    val titleView: TextView
    val imageView: ImageView
    val detailsClickListener: View.OnClickListener
    val titleClickListener: View.OnClickListener
    val footerClickListener: View.OnClickListener
    val valueClickListener: View.OnClickListener
    val containerClickListener: View.OnClickListener
    /**
     * Replaces the pending bits with 0x800 rather than ORing into them. Every output mask below
     * includes 0x800, so the next pass rewrites every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x800L
        }
        requestRebind()
    }

    /**
     * Any pending bit counts as a pending binding, including the full-refresh bit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only local field 0 is observed, which is the item registered in setVariable. Other ids are
     * ignored and report no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as AddressHeaderItem?, fieldId)
        }
        return false
    }

    /**
     * Maps each item property id to one dirty bit: 0→0x1, 137→0x2, 6→0x4, 7→0x8, 8→0x10, 9→0x20,
     * 67→0x40, 66→0x80, 222→0x100, 223→0x200, 221→0x400. Returning true tells the base class that
     * a rebind is needed, and unknown ids return false. For example, a change to id 7 sets 0x8, so
     * only the title padding mask 0x809 matches on the next pass.
     */
    private fun onChangeViewModel(ViewModel: AddressHeaderItem?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            137 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            6 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            7 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            8 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            9 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            67 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
            66 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
            222 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
            223 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200L
                }
                return true
            }
            221 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x400L
                }
                return true
            }
        }
        return false
    }

    /**
     * Accepts only variable id 289. The item is registered as local field 0 before it is stored,
     * so its property changes reach onFieldChange. Bit 0x1 is in every mask, so a new item
     * refreshes every value except the click listeners.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            289 -> {
                val viewModel = variable as AddressHeaderItem?
                updateRegistration(0, viewModel)
                this.viewModel = viewModel
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(289)
                super.requestRebind()
                return true
            }
        }
        return false
    }

    /**
     * Works on a snapshot of the bits, which are copied and cleared under the lock. A change that
     * arrives during the pass sets fresh bits and schedules another pass, so it is not lost.
     */
    override fun executeBindings() {
        val displayModeLarge = PropertyCardItem.DisplayMode.LARGE
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var viewModelFormattedAddress: String? = null
        val footerDimension: Int
        val imageDimension: Int
        val footerPaddingId: Int
        val valueTextDimension: Int
        val backgroundColor: Int
        val titleTextDimension: Int
        val viewModelText: SpannableString?
        val viewModelTextLayoutGravity: Int
        val viewModelStreetLine: String?
        if (dirtyFlags and 0xfffL != 0L) {
            viewModelText = if (dirtyFlags and 0x881L != 0L && viewModel != null) {
                viewModel.getDetailText()
            } else {
                null
            }
            // The value is -2 only for a non-compact item in LARGE mode. The same value sizes both
            // titleView and footerLayout below.
            footerDimension = if (dirtyFlags and 0xa01L != 0L && viewModel != null &&
                !viewModel.compact && viewModel.mode == displayModeLarge
            ) {
                -2
            } else {
                0
            }
            viewModelTextLayoutGravity = if (dirtyFlags and 0x841L != 0L && viewModel != null) {
                viewModel.getTextGravity()
            } else {
                0
            }
            viewModelStreetLine = if (dirtyFlags and 0x805L != 0L && viewModel != null) {
                viewModel.getStreetLine()
            } else {
                null
            }
            if (dirtyFlags and 0x811L != 0L && viewModel != null) {
                viewModelFormattedAddress = viewModel.getFormattedAddress()
            }
            // In the same large, non-compact case, the image gets 16 dp converted to pixels with
            // the item's resources. Every other case gives 0.
            imageDimension = if (dirtyFlags and 0xc01L != 0L && viewModel != null &&
                !viewModel.compact && viewModel.mode == displayModeLarge
            ) {
                DisplayUtils.dpToPx(16.0f, viewModel.resources)
            } else {
                0
            }
            // Chooses a dimension resource id, not a size, which the footer padding block at the
            // end resolves. A null item gives id 0.
            footerPaddingId = if (dirtyFlags and 0x901L != 0L && viewModel != null) {
                if (viewModel.mode == displayModeLarge && !viewModel.compact) R.dimen.dp_16 else R.dimen.none
            } else {
                0
            }
            valueTextDimension = if (dirtyFlags and 0x821L != 0L && viewModel != null) {
                viewModel.getBottomPadding()
            } else {
                0
            }
            // The background reacts to bit 0x2 as well as 0x1. A null item counts as not large, so
            // it still gets default_background_2, and the color is read through the container's
            // context.
            val backgroundFlags = dirtyFlags and 0x803L
            if (backgroundFlags != 0L) {
                val isLarge = viewModel != null && viewModel.mode == displayModeLarge
                if (backgroundFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isLarge) 0x2000L else 0x1000L)
                }
                val backgroundColorId: Int = if (isLarge)
                    R.color.default_background
                else
                    R.color.default_background_2
                backgroundColor = ViewDataBinding.getColorFromResource(
                    this.container,
                    backgroundColorId
                )
            } else {
                backgroundColor = 0
            }
            titleTextDimension = if (dirtyFlags and 0x809L != 0L && viewModel != null) {
                viewModel.getTopPadding()
            } else {
                0
            }
        } else {
            viewModelStreetLine = null
            viewModelText = null
            backgroundColor = 0
            titleTextDimension = 0
            imageDimension = 0
            footerPaddingId = 0
            footerDimension = 0
            valueTextDimension = 0
            viewModelTextLayoutGravity = 0
        }
        // Listeners are attached only on a full refresh, so ordinary property changes never
        // re-attach them.
        if ((dirtyFlags and 0x800L) != 0L) {
            this.titleText.setOnClickListener(titleClickListener)
            this.valueText.setOnClickListener(valueClickListener)
            this.detailsLayout.setOnClickListener(detailsClickListener)
            this.container.setOnClickListener(containerClickListener)
            this.footerLayout.setOnClickListener(footerClickListener)
        }
        if (dirtyFlags and 0x805L != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelStreetLine)
        }
        if (dirtyFlags and 0x809L != 0L) {
            ViewBindingAdapters.setViewDimension(this.titleText, titleTextDimension)
        }
        if (dirtyFlags and 0x811L != 0L) {
            TextViewBindingAdapter.setText(this.valueText, viewModelFormattedAddress)
        }
        if (dirtyFlags and 0x821L != 0L) {
            ViewBindingAdapters.setViewDimension(this.valueText, valueTextDimension)
        }
        if (dirtyFlags and 0x841L != 0L) {
            this.detailsLayout.gravity = viewModelTextLayoutGravity
        }
        // Mask 0xa01 reacts to id 223, so titleView and footerLayout always receive the same
        // dimension together.
        if (dirtyFlags and 0xa01L != 0L) {
            ViewBindingAdapters.setViewDimension(this.titleView, footerDimension)
            ViewBindingAdapters.setViewDimension(
                this.footerLayout,
                footerDimension
            )
        }
        if (dirtyFlags and 0xc01L != 0L) {
            ViewBindingAdapters.setViewDimension(
                this.imageView,
                imageDimension
            )
        }
        if (dirtyFlags and 0x803L != 0L) {
            this.container.background =
                ColorDrawable(backgroundColor)
        }
        if (dirtyFlags and 0x881L != 0L) {
            TextViewBindingAdapter.setText(this.footerText, viewModelText)
        }
        if (dirtyFlags and 0x901L != 0L) {
            // Bottom padding from a dimension resource; a zero id or non-positive size leaves it unchanged
            val view: View = this.footerLayout
            if (footerPaddingId != 0) {
                // getDimension returns pixels as a float, which toInt truncates. The left, top and
                // right paddings are kept as they are.
                val dimension = view.context.resources.getDimension(footerPaddingId)
                if (dimension > 0) {
                    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, dimension.toInt())
                }
            }
        }
    }

    /**
     * Source ids match those given in init. Id 1 is the container, which pushes Unit into the
     * item's selectedSubject. Ids 2 to 5 (title, value, details, footer) all call emitSelection.
     * With no item bound, a click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                viewModel?.selectedSubject?.onNext(Unit)
            }
            2 -> {
                viewModel?.emitSelection()
            }
            3 -> {
                viewModel?.emitSelection()
            }
            4 -> {
                viewModel?.emitSelection()
            }
            5 -> {
                viewModel?.emitSelection()
            }

        }
    }

    /**
     * Public entry point. mapBindings collects 8 views into the array, with no included layouts
     * and no id lookup table, and the private constructor then casts them.
     */
    constructor(`_bindingComponent`: DataBindingComponent?, `_root`: View) : this(
        `_bindingComponent`,
        `_root`,
        ViewDataBinding.mapBindings(
            `_bindingComponent`,
            `_root`,
            8, null,
            null
        )
    ) {

    }

    /**
     * Clears the binding tag on each bound view, stores this binding on the root under the
     * dataBinding id, and creates the listeners with their source ids. invalidateAll runs last,
     * after every field it relies on has been set.
     */
    init {
        this.titleText.tag = null
        this.valueText.tag = null
        this.detailsLayout.tag = null
        this.titleView = os[6] as TextView
        this.titleView.tag = null
        this.imageView = os[7] as ImageView
        this.imageView.tag = null
        this.container.tag = null
        this.footerText.tag = null
        this.footerLayout.tag = null
        `_root`.setTag(androidx.databinding.library.R.id.dataBinding, this)
        this.detailsClickListener = OnClickListener(this, 4)
        this.titleClickListener = OnClickListener(this, 2)
        this.footerClickListener = OnClickListener(this, 5)
        this.valueClickListener = OnClickListener(this, 3)
        this.containerClickListener = OnClickListener(this, 1)
        invalidateAll()
    }
}
