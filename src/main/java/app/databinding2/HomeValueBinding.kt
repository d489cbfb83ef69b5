/*
 * Fills a home-value card from an EvdaRexViewModel: the street address, a worth label, the
 * visibility of the value view, and an image loaded through RxUtils. Each watched source has its
 * own bit in mDirtyFlags. Bit 0x1 is the view model reference, 0x2, 0x4, 0x8 and 0x10 are the
 * property ids 280, 5, 292 and 110 reported through onFieldChange, and 0x20 is invalidateAll.
 * setViewModel or a property notification sets bits and requests a rebind. executeBindings then
 * takes the bits and recomputes and writes only the views whose mask shares a bit with them.
 */
package app.databinding2

import android.util.SparseIntArray
import androidx.databinding.adapters.TextViewBindingAdapter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.evdarex.EvdaRexViewModel
import common.util.RxUtils
import app.crop.WhiteCropTransformation
import app.listing.details.PropertyDetailsFormatter
import app.ui.imagemeta.ImageMetaData
import app.ui.util.ImageSize
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.views.animatedNumberView.AnimatedNumberView

open class HomeValueBinding : EvdaRexViewBinding {

    companion object {

        /**
         * Views without a binding expression are located by resource id; transparentBackground
         * goes into slot 5 of the mapped array.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.transparentBackground, 5)
        }
    }

    /**
     * Root card view, taken from slot 0 of the mapped array.
     */
    @JvmField
    val cardView: CardView?
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, app.databinding2.HomeValueBinding.sViewsWithIds))
    /**
     * mapBindings fills 6 slots: 0 is the card root, 1 to 4 are the bound views passed to the
     * superclass, and 5 is the background found by id.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 1
            , bindings[2] as TextView?
            , bindings[3] as TextView?
            , bindings[4] as AnimatedNumberView?
            , bindings[1] as ImageView?
            , bindings[5] as FrameLayout?
    ) {
        this.cardView = bindings[0] as CardView?
        this.cardView!!.setTag(null)
        this.addressText.setTag(null)
        this.homeWorthLabel.setTag(null)
        this.homeWorthText.setTag(null)
        this.image.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so a full invalidation
                // refreshes all four views.
                mDirtyFlags = 0x20L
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
                return onChangeViewModel(`object` as EvdaRexViewModel?, fieldId)
            }
        }
        return false
    }
    // field id 0 stands for the whole view model, the others for its bindable properties
    private fun onChangeViewModel(ViewModelIn: EvdaRexViewModel?, fieldId: Int): Boolean {
        // Each property id maps to one bit, and an unknown id returns false with no rebind.
        // Example: id 5 sets 0x4. 0x4 and 0x25 share a bit, while 0x31, 0x29 and 0x23 do not, so
        // only the address is rewritten.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            280 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            5 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            292 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            110 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?) : Boolean {
        var variableSet = true
        when (variableId) {
            // 289 is the only variable id accepted; any other id returns false.
            289 -> {
                setViewModel(value as EvdaRexViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: EvdaRexViewModel?) {
        // Registering slot 0 first routes the new model's notifications to onFieldChange. The
        // model is then stored, bit 0x1 is set, variable 289 is announced and a rebind is
        // scheduled.
        updateRegistration(0, ViewModel)
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(289)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps changes made during this pass for
            // another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var roomDataPropertyAddressJavaLangStringTemp: String? = null
        // Defaults to 0, which is View.VISIBLE, so the value view stays shown when the view model
        // is null or a price exists.
        var androidxDatabindingViewDataBindingSafeUnboxViewModelGetPropertyAvmPriceMeanInt8Int0: Int = 0
        var viewModelGetImageUrlJavaLangString: String? = null
        var viewModelGetPropertyAvmPriceMean: Any? = null
        var viewModelGetImageUrlJavaLangStringComAppUiImagedataImageMetaData: ImageMetaData? = null
        var roomDataPropertyAddressJavaLangString: String? = null
        val viewModel: EvdaRexViewModel? = this.viewModel
        var resourcesGetStringViewModelGetPropertyAvmPriceMean: String? = null

        if ((dirtyFlags and 0x3fL) != 0L) {

                // Mask 0x31 covers the view model, property 110 and invalidateAll.
                if ((dirtyFlags and 0x31L) != 0L && viewModel != null) {
                        // read viewModel.property.avm.priceMean
                        viewModelGetPropertyAvmPriceMean = viewModel.property.avm?.priceMean
                    // the value view is hidden while there is no estimate
                    if (viewModelGetPropertyAvmPriceMean == null) {
                        androidxDatabindingViewDataBindingSafeUnboxViewModelGetPropertyAvmPriceMeanInt8Int0 = View.GONE
                    }
                }
                // Mask 0x25 covers the view model, property 5 and invalidateAll.
                if ((dirtyFlags and 0x25L) != 0L && viewModel != null) {
                            // read PropertyDetailsFormatter.formatStreetAddress(viewModel.property.address)
                            roomDataPropertyAddressJavaLangString = PropertyDetailsFormatter.formatStreetAddress(viewModel.property.address)
                        roomDataPropertyAddressJavaLangStringTemp = roomDataPropertyAddressJavaLangString
                }
                // Mask 0x29 covers property 292. A non-null priceMean picks home_worth_label,
                // while a missing avm or price picks homes_value_unavailable.
                if ((dirtyFlags and 0x29L) != 0L && viewModel != null) {
                        if (viewModel.property.avm?.priceMean != null) {
                            // read viewModel.resources.getString(R.string.home_worth_label)
                            resourcesGetStringViewModelGetPropertyAvmPriceMean = viewModel.resources.getString(R.string.home_worth_label)
                        } else {
                            // read viewModel.resources.getString(R.string.homes_value_unavailable)
                            resourcesGetStringViewModelGetPropertyAvmPriceMean = viewModel.resources.getString(R.string.homes_value_unavailable)
                        }
                    }
                // Mask 0x23 covers property 280. A non-null URL is loaded with the white crop at
                // screen size.
                if ((dirtyFlags and 0x23L) != 0L && viewModel != null) {
                            // read viewModel.imageUrl
                            viewModelGetImageUrlJavaLangString = viewModel.imageUrl
                            if (viewModelGetImageUrlJavaLangString != null) {
                                    viewModelGetImageUrlJavaLangStringComAppUiImagedataImageMetaData = ImageMetaData(viewModelGetImageUrlJavaLangString, 0, WhiteCropTransformation, ImageSize.fromScreen())
                            } else {
                                    // placeholder picture when the home has no photo
                                    viewModelGetImageUrlJavaLangStringComAppUiImagedataImageMetaData = ImageMetaData(null, R.drawable.no_photos_rectangle)
                            }
                }
        }
        // Writes use the same masks as the computations. With a null view model the locals keep
        // their defaults, so the address and label get null text, the value view is VISIBLE and
        // loadImage receives null.
        if ((dirtyFlags and 0x25L) != 0L) {
            TextViewBindingAdapter.setText(this.addressText, roomDataPropertyAddressJavaLangStringTemp)
        }
        if ((dirtyFlags and 0x29L) != 0L) {
            TextViewBindingAdapter.setText(this.homeWorthLabel, resourcesGetStringViewModelGetPropertyAvmPriceMean)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            this.homeWorthText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelGetPropertyAvmPriceMeanInt8Int0)
        }
        if ((dirtyFlags and 0x23L) != 0L) {
            RxUtils.loadImage(this.image, viewModelGetImageUrlJavaLangStringComAppUiImagedataImageMetaData)
        }
    }
    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -1L
}
