package app.ui.grabber

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.ViewGrabberBinding
import app.ui.BindingFrameLayout

class GrabberView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<ViewGrabberBinding, GrabberItem>(context, attributeSet, defStyleAttr) {

    override val binding: ViewGrabberBinding = ViewGrabberBinding.inflate(LayoutInflater.from(context), this, true).apply {
        propertyDetailsExpandBar.transitionName = "overview:expandBar"
    }
}
