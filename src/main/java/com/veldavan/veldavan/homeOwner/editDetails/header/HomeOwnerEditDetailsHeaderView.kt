/*
 * A header view for the edit-details screen that inflates its data binding into itself and leaves
 * binding of the SameTypeItem model to BindingFrameLayout.
 */
package com.veldavan.veldavan.homeOwner.editDetails.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.BindingFrameLayout
import app.databinding2.HomeOwnerDetailsHeaderBinding
import app.item.types.SameTypeItem

class HomeOwnerEditDetailsHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindingFrameLayout<HomeOwnerDetailsHeaderBinding, SameTypeItem>(context, attrs, defStyleAttr) {
    override val binding = HomeOwnerDetailsHeaderBinding.inflate(LayoutInflater.from(context), this, true)
}
