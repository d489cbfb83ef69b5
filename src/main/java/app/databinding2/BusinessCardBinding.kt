/*
 * Binds a BusinessItemViewModel to a card layout showing an image, name, price-and-categories
 * line, review count, distance and a star-rating image. Changes arrive by two routes. setModel or
 * setVariable replaces the whole model and sets bit 0x1, while onFieldChange turns a property
 * change on the registered model into one of the bits 0x2 to 0x40. invalidateAll sets bit 0x80,
 * which is part of every mask. executeBindings then takes and clears the collected bits and
 * recomputes and writes only the views whose mask overlaps them, so one changed property touches a
 * single view.
 */
package app.databinding2

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import activities.detail.BusinessItemViewModel
import app.ui.imagemeta.ImageMetaData
import com.veldavan.veldavan.R
import common.util.RxUtils

/**
 * Receives the views found by mapBindings in slot order; slots 1 and 4 are passed up as icon and
 * secondIcon, and the remaining slots become the fields below, so every index here must match the
 * order mapBindings produces.
 */
class BusinessCardBinding private constructor(_bindingComponent: DataBindingComponent?, _root: View, _bindings: Array<Any?>)
    : YelpActivityBinding(_bindingComponent, _root, 1,
        _bindings.get(1) as ImageView,
        _bindings.get(4) as ImageView
) {

    /**
     * mapBindings walks the root view and fills an array of 7 slots, which the private constructor
     * then casts by index.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(
        _bindingComponent,
        _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 7, null, null)
    )

    /**
     * Pending-change bit set; it starts with every bit set and is overwritten with 0x80 by
     * invalidateAll in init, so the first executeBindings refreshes every view.
     */
    var dirtyFlags = -1L
    val rootLayout: LinearLayout = _bindings.get(0) as LinearLayout
    val nameTextView: TextView = _bindings.get(2) as TextView
    val categoryTextView: TextView = _bindings.get(3) as TextView
    val reviewCountTextView: TextView = _bindings.get(5) as TextView
    val distanceTextView: TextView = _bindings.get(6) as TextView

    /**
     * Clears the binding tags on the bound views and stores this binding on the root under the
     * dataBinding id, then schedules the first full bind.
     */
    init {
        icon.tag = null
        rootLayout.tag = null
        nameTextView.tag = null
        categoryTextView.tag = null
        reviewCountTextView.tag = null
        distanceTextView.tag = null
        secondIcon.tag = null
        _root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Reports pending work whenever any bit is set, including the 0x80 left by invalidateAll
     * before the first pass.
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
     * Replaces rather than ORs the flags; since every mask in executeBindings contains 0x80, the
     * next pass rewrites all six views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * Only local field 0, the model registered in setModel, is observed; any other id returns
     * false and requests no rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, localFieldId1: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeModelImageURL(obj as BusinessItemViewModel?, localFieldId1)
            else -> false
        }
    }

    /**
     * Maps each listed property id to its own bit: id 0 marks the whole model with 0x1, and the
     * other ids mark one bit each from 0x2 to 0x40. For example, id 211 sets 0x20, which only the
     * review-count mask 0xa1 contains. An unlisted id returns false and leaves the flags
     * unchanged.
     */
    private fun onChangeModelImageURL(model: BusinessItemViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 116) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 173) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 60) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 246) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 211) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 73) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Accepts only variable id 289 and hands it to setModel; any other id returns false so the
     * caller learns this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (289 == variableId) {
            setModel(variable as BusinessItemViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Registers the model as local field 0 before storing it, so its later property changes reach
     * onFieldChange; bit 0x1 is in every mask, so swapping the model refreshes all views.
     */
    override fun setModel(model: BusinessItemViewModel?) {
        updateRegistration(0, model)
        this.model = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(289)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Reads and zeroes the flags in one locked step, so a change arriving while views are
        // written sets fresh bits for another pass instead of being lost.
        val dirtyFlags1 = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val model: BusinessItemViewModel? = this.model
        var businessModeldistanceString: String? = null
        var businessModelreviewCountString: String? = null
        var businessModelcategoriesString: SpannableString? = null
        var icBusinessStar: Int = 0
        var imageMetaDataDefaultImage: ImageMetaData? = null
        var businessModelname: String? = null
        // Each value is computed only when its mask overlaps the flags; with a null model the
        // locals keep their null or 0 defaults, and those defaults are what get written to the
        // views.
        if ((dirtyFlags1 and 0xffL) != 0L) {
            // Mask 0x83 covers a replaced model (0x1), property bit 0x2 and a full invalidate
            // (0x80); the URL is paired with R.drawable.cityscape.
            if ((dirtyFlags1 and 0x83L) != 0L && model != null) {
                val businessModelimageURL = model.model.imageURL
                imageMetaDataDefaultImage = ImageMetaData(businessModelimageURL, R.drawable.cityscape)
            }
            if ((dirtyFlags1 and 0x91L) != 0L) {
                // Only exact half-star values from 0 to 5 map to a drawable. For example, 3.5
                // gives stars_regular_3_half, but 3.7 or 0.5 falls to else and yields 0; a null
                // model gives null, which safeUnbox also turns into 0.
                val businessModelrating: Int? = if (model != null) {
                    when (model.model.rating) {
                        0.0f -> R.drawable.stars_regular_0
                        1.0f -> R.drawable.stars_regular_1
                        1.5f -> R.drawable.stars_regular_1_half
                        2.0f -> R.drawable.stars_regular_2
                        2.5f -> R.drawable.stars_regular_2_half
                        3.0f -> R.drawable.stars_regular_3
                        3.5f -> R.drawable.stars_regular_3_half
                        4.0f -> R.drawable.stars_regular_4
                        4.5f -> R.drawable.stars_regular_4_half
                        5.0f -> R.drawable.stars_regular_5
                        else -> 0
                    }
                } else null
                icBusinessStar = ViewDataBinding.safeUnbox(businessModelrating)
            }
            if ((dirtyFlags1 and 0xc1L) != 0L && model != null) {
                // For example, 1609 metres gives 1609 × 0.000621371 ≈ 0.9998, formatted to one
                // decimal as "1.0 miles"; a null distance yields an empty string.
                val businessModeldistance: Number? = model.model.distance
                // distance is converted from metres to miles
                businessModeldistanceString =
                    if (businessModeldistance != null) String.format(
                        "%.1f",
                        businessModeldistance.toFloat() * 0.000621371
                    ) + " miles" else ""
            }
            if ((dirtyFlags1 and 0x85L) != 0L && model != null) {
                businessModelname = model.model.name
            }
            if ((dirtyFlags1 and 0xa1L) != 0L && model != null) {
                val businessModelreviewCount = model.model.reviewCount
                // A null review count is shown as "0 reviews".
                businessModelreviewCountString = "${businessModelreviewCount ?: 0L} reviews"
            }
            if ((dirtyFlags1 and 0x89L) != 0L && model != null) {
                val businessModelprice = model.model.price
                val businessModelprice1 = if (businessModelprice != null) "" + businessModelprice else ""
                val businessModelcategoriesT = model.model.categories?.joinToString(", ") { it.title ?: "" }
                // The separator appears only when both price and category list are non-null, and
                // an empty list still counts. For example, price P with categories Thai and Bar
                // gives "P | Thai, Bar".
                val separator =
                    if (businessModelcategoriesT != null && businessModelprice != null) " | " else ""
                val spannable = SpannableString(
                    businessModelprice1 + separator + (businessModelcategoriesT ?: "")
                )
                // Only the separator is coloured: the span starts at the end of the price text and
                // covers the three separator characters, so with a two-character price it spans
                // indices 2 to 5.
                if (separator.length != 0) {
                    val dividerColor = model.resources.getColor(R.color.home_divider_color)
                    spannable.setSpan(
                        ForegroundColorSpan(dividerColor),
                        businessModelprice1.length,
                        businessModelprice1.length + separator.length,
                        33
                    )
                }
                businessModelcategoriesString = spannable
            }
        }
        // Views are written only after all values are computed, and each write uses the same mask
        // that guarded the computation of its value.
        if ((dirtyFlags1 and 0x83L) != 0L) {
            RxUtils.loadImage(this.icon, imageMetaDataDefaultImage)
        }
        if ((dirtyFlags1 and 0x85L) != 0L) {
            TextViewBindingAdapter.setText(this.nameTextView, businessModelname)
        }
        if ((dirtyFlags1 and 0x89L) != 0L) {
            TextViewBindingAdapter.setText(this.categoryTextView, businessModelcategoriesString)
        }
        if ((dirtyFlags1 and 0xa1L) != 0L) {
            TextViewBindingAdapter.setText(this.reviewCountTextView, businessModelreviewCountString)
        }
        if ((dirtyFlags1 and 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(this.distanceTextView, businessModeldistanceString)
        }
        // secondIcon receives 0 when the rating matched no half-star value or the model is null.
        if ((dirtyFlags1 and 0x91L) != 0L) {
            RxUtils.setImageResource(this.secondIcon, icBusinessStar)
        }
    }
}
